/*
 * Callback that BaseWidget.contains invokes when a tested point hits a widget's bounds.
 */
package app.layout.widget;

public interface ClickListener {
    void onClick();
}
