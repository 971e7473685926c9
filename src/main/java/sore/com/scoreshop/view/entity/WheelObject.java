/*
 * Base class for wheel entries whose subclasses supply a name.
 */
package sore.com.scoreshop.view.entity;

public abstract class WheelObject {
    public abstract String getName();
}
