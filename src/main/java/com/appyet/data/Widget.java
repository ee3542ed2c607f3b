/*
 * Mutable record of one home-screen widget. WidgetManager.get fills it from the stored string, and
 * the caller fills it before WidgetManager.add. All three fields are boxed and start as null.
 */
package com.appyet.data;

/**
 * A home-screen widget bound to a module, with the position of the entry it shows.
 */
public class Widget {
    private Long widgetId;
    private Long moduleId;
    /**
     * Stored as the second value of the record. WidgetProvider reads only the module id.
     */
    private Long position;

    public Long getWidgetId() {
        return this.widgetId;
    }

    public void setWidgetId(Long widgetId) {
        this.widgetId = widgetId;
    }

    public Long getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getPosition() {
        return this.position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }
}
