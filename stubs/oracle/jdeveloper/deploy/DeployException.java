// Stand-in for JDeveloper's oracle.jdeveloper.deploy.DeployException: a deployment descriptor that cannot be used.
package oracle.jdeveloper.deploy;

public class DeployException extends Exception {
  public DeployException(String message, Throwable cause) {
    super(message, cause);
  }
}
