/*
 * Declares an empty final class with no members or behavior.
 */
package kankan.wheel;

public final class ResourceRoot {}
