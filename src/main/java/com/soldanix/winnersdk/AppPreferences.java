/*
 * An empty public class with no fields, constructors or methods.
 */
package com.soldanix.winnersdk;

public class AppPreferences {
}
