// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbConstants: the EJB constants' interface.
package oracle.jdeveloper.ejb;

public interface EjbConstants {
}
