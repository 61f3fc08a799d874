package nu.zalbebex.rememberyourtime.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.util.di.DIBase;

@Singleton
public class Validator extends DIBase {

    @Inject
    TimeHelper timeHelper;

    /**
     * Verifies an entered location with regards to latitude and longitude.
     *
     * @param location the location to verify. Must be formatted with coordinates as #.###:#.###.
     * @return true if the location was valid, false if not.
     */
    public boolean validateLocation(String location) {
        String[] stringLocation;
        // split drops trailing empty strings, so "1.0:2.0:" still yields two parts. A null
        // location throws here, before the try.
        stringLocation = location.split(":");
        if (stringLocation.length != 2) {
            return false;
        }

        // Any parse failure, such as NumberFormatException, makes the location invalid rather than
        // propagating.
        try {
            float latitude = Float.parseFloat(stringLocation[0]);
            if (latitude < -90 || latitude > 90) {
                return false;
            }
            float longitude = Float.parseFloat(stringLocation[1]);
            if (longitude < -180 || longitude > 180) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Verifies that the data entered from a user is a valid log time. Lunch time must be smaller than
     * startTime / endTime time span.
     *
     * @param startTime the time the user started logging.
     * @param endTime the time the user stopped logging.
     * @param lunchTime the time the user was at lunch.
     * @return true if it's a valid log, otherwise false.
     */
    public boolean validLogTime(long startTime, long endTime, long lunchTime) {
        // The net time must be strictly positive: a one-hour span with 60 minutes of lunch gives 0
        // and is rejected.
        return TimeHelper.getTimeInSecondsSinceStart(startTime, endTime) - (lunchTime * 60) > 0;
    }
}
