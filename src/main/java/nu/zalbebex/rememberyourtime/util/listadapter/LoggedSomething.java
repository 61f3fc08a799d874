/*
 * Contract for a loggable row: a title and its logged time, serializable.
 */
package nu.zalbebex.rememberyourtime.util.listadapter;

import java.io.Serializable;

public interface LoggedSomething extends Serializable {
    public String getTitle();

    public String getTimeLogged();
}
