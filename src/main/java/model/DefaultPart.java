/*
 * Part subtype that adds no members of its own to Part.
 */
package model;

import base.Part;

public final class DefaultPart extends Part {
}
