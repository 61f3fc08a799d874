/*
 * Holds the event names used when logging analytics events, and turns key/value Tuple pairs into
 * an Android Bundle for those events. getBundleWith picks a typed put for each value and throws
 * IllegalArgumentException for a type it cannot store.
 */
package nu.zalbebex.rememberyourtime.util;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Date;

public class MyFirebaseEvents {

    public static final String FORGOT_TO_CHECKIN_BOX = "forgot_to_checkin";

    public static final String START_LOGGING = "start_logging";

    public static final String END_LOGGING = "end_logging";

    public static final String QUICK_LOG = "quick_log";

    public static final String CALIBRATE_LOCATION_MANUALLY = "calibrate_location_manually";

    public static final String CALIBRATE_LOCATION_AUTOMATIC = "calibrate_location_auto";

    public static final String CALIBRATE_LOCATION_NOT_NOW = "calibrate_location_not_now";

    public static final String TRYING_MIGRATE = "trying_migrate";

    public static final String IMPORT_PICK_FILE = "import_pick_file";

    public static final String IMPORT_VALIDATE = "import_validate";

    public static final String IMPORT_VALIDATE_SUCCESS = "import_validate_success";

    public static final String IMPORT_VALIDATE_FAILED = "import_validate_failed";

    public static Bundle getBundleWith(Tuple... properties) {
        Bundle bundle;

        // A null array gives an empty Bundle rather than an exception.
        if (properties == null)
            bundle = new Bundle();
        else {
            // Sizes the Bundle to the number of pairs; a repeated key is overwritten by the later
            // pair.
            bundle = new Bundle(properties.length);

            for (Tuple property : properties) {
                // The checks run from the most specific type down. String, Integer, Float, Double
                // and Long are all Serializable, so testing Serializable first would store them as
                // serialized objects instead of typed values. A Date is stored as its milliseconds
                // since the epoch, so the epoch itself becomes 0L.
                if (property.getValue() instanceof String)
                    bundle.putString(property.key, (String) property.getValue());
                else if (property.getValue() instanceof Integer)
                    bundle.putInt(property.key, (Integer) property.getValue());
                else if (property.getValue() instanceof Float)
                    bundle.putFloat(property.key, (Float) property.getValue());
                else if (property.getValue() instanceof Double)
                    bundle.putDouble(property.key, (Double) property.getValue());
                else if (property.getValue() instanceof Date)
                    bundle.putLong(property.key, ((Date) property.getValue()).getTime());
                else if (property.getValue() instanceof Long)
                    bundle.putLong(property.key, (Long) property.getValue());
                else if (property.getValue() instanceof Serializable)
                    bundle.putSerializable(property.key, (Serializable) property.getValue());
                else
                    throw new IllegalArgumentException("not implemented putting the object on bundle: "
                            + property.getValue().getClass().getName());

            }
        }

        return bundle;
    }
}
