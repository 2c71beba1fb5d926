/*
 * Runnable that scrolls a CalendarPickerView to one list position, first logging it under the
 * TimesSquare tag. When smoothScroll is true the scroll is animated; otherwise setSelection jumps
 * there directly. All three values are fixed at construction.
 */
package com.obbero.travelcompanionyouke.view;

class ScrollToPositionTask implements Runnable {
    final CalendarPickerView view;
    final int position;
    final boolean smoothScroll;

    ScrollToPositionTask(CalendarPickerView view, int position, boolean smoothScroll) {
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
