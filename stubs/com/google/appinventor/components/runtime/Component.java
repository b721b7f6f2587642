// Stand-in for App Inventor's component runtime: Component, what raises events.
package com.google.appinventor.components.runtime;

/**
 * Declares no members in this stub, while App Inventor's Component declares constants and methods.
 */
public interface Component {
}
