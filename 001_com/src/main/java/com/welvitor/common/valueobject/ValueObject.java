package com.welvitor.common.valueobject;

import java.io.Serializable;

/**
 * Base of the value objects.
 */
public abstract class ValueObject implements Serializable {
}
