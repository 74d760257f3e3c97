// Stand-in for ADF's oracle.binding.OperationBinding: a binding that runs an operation. The bean provider
// leaves the methods of classes that implement it out of their structures.
package oracle.binding;

import java.util.Map;

public interface OperationBinding {
  /**
   * @return the result of the operation
   */
  Object execute();

  /**
   * @return the operation's parameters, by name
   */
  Map getParamsMap();
}
