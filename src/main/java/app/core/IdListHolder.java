/*
 * Contract for an object that stores and returns a raw list of ids.
 */
package app.core;

import java.util.List;

public interface IdListHolder {
    void setIds(List ids);
    List getIds();
}
