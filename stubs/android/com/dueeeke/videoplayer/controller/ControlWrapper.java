// Stand-in for DKPlayer's ControlWrapper (no registry serves that library here): what a control
// component is handed to reach the controller it belongs to.
package com.dueeeke.videoplayer.controller;

public class ControlWrapper {
    private final BaseVideoController controller;

    ControlWrapper(BaseVideoController controller) {
        this.controller = controller;
    }
}
