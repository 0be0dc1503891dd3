/*
 * Another Part subtype with no members of its own.
 */
package model;

import base.Part;

public final class VariantPart extends Part {
}
