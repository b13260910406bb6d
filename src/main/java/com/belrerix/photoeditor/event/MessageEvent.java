package com.belrerix.photoeditor.event;

/**
 * EventBus message: an event code plus an optional payload. Codes: 100 edited bitmap for
 * ImageEditActivity, 110 doodle bitmap and 111 doodle closed for PuzzleActivity, 112 position of
 * a deleted work for MyWorksActivity.
 */
public class MessageEvent {
    private final int eventId;
    /**
     * This field is not final and stays null unless setObj is called. Receivers cast it according
     * to the event code; for example, 112 carries a position.
     */
    private Object obj;

    public MessageEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
