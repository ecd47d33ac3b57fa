package unnamed;

/**
 * Marks a class whose name and members are kept as they are.
 */
public @interface KeepAnnotation {
}
