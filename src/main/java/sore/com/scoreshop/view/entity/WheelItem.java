/*
 * Contract for items shown on a wheel, each exposing a name.
 */
package sore.com.scoreshop.view.entity;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
