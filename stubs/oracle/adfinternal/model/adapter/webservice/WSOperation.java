// Stand-in for ADF's oracle.adfinternal.model.adapter.webservice.WSOperation: an operation a web service data
// control offers, with the format of its response.
package oracle.adfinternal.model.adapter.webservice;

import oracle.webservices.model.Component;
import oracle.webservices.model.Operation;

public class WSOperation {
  private final Operation _operation;
  private DataFormat _responseFormat;

  public WSOperation(Operation operation) {
    _operation = operation;
  }

  public String getName() {
    return _operation.getOperationName();
  }

  public Component getOperation() {
    return _operation;
  }

  /**
   * @return the response's format, or null for the WSDL's own
   */
  public DataFormat getResponseFormat() {
    return _responseFormat;
  }

  public void setResponseFormat(DataFormat format) {
    _responseFormat = format;
  }

  public String toString() {
    return getName();
  }
}
