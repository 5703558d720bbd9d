/* Stand-in for the StreamAMG play kit (not served): written from the calls in this project only. */
package com.streamamg.amg_playkit.interfaces;

import com.streamamg.amg_playkit.models.AMGPlayKitState;

public interface AMGPlayKitListener {
    default void loadChangeStateOccurred(AMGPlayKitState state) {
    }
}
