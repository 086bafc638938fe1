package ga;

import java.io.Serializable;

/**
 * Base class of the function objects that are kept as shared instances.
 */
public abstract class FunctionBase implements Serializable {
}
