// Stand-in for the App Inventor component runtime (not served by any registry here): only what the app calls.
package com.google.appinventor.components.runtime;

/** What the events that a form registered are dispatched to. */
public interface HandlesEventDispatching {
    /** Runs the handler of componentName's event; true when it ran without failing. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
