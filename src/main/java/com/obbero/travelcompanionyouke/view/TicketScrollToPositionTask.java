/*
 * Runnable that moves a TicketCalendarPickerView to one list position after logging it under the
 * TimesSquare tag. If smoothScroll is set it animates with smoothScrollToPosition; otherwise
 * setSelection jumps straight there. Target view, position and mode are final fields.
 */
package com.obbero.travelcompanionyouke.view;

class TicketScrollToPositionTask implements Runnable {
    final TicketCalendarPickerView view;
    final int position;
    final boolean smoothScroll;

    TicketScrollToPositionTask(TicketCalendarPickerView view, int position, boolean smoothScroll) {
        this.view = view;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    public void run() {
        android.util.Log.d("TimesSquare", String.format("Scrolling to position %d", position));
        if (smoothScroll) {
            view.smoothScrollToPosition(position);
        } else {
            view.setSelection(position);
        }
    }
}
