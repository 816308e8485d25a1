// Stand-in for the maker's marker for objects it persists: plain java.io.Serializable.
package com.elrara.libs.common;

import java.io.Serializable;

public interface SolidifySerializable extends Serializable {
}
