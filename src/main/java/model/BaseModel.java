package model;

import java.io.Serializable;

/**
 * Empty Serializable root that every model class in this package extends.
 */
public class BaseModel implements Serializable {
}
