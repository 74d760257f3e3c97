/*
 * Design-time hook that gives Web service data control nodes their own right-click actions and
 * tooltip. getContextualActionProvider ignores its arguments and returns a new
 * WSContextualActionProvider on every call. getTooltipText reloads the definition from the node's
 * parent and lists the service's SOAP endpoint addresses.
 */
package oracle.adfdtinternal.model.adapter.webservice;

import java.util.HashMap;

import oracle.adf.dt.adapter.JDevContextProvider;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.utils.SimpleStringBuffer;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapPort;

import org.w3c.dom.Node;

/**
 * Subclass of the base class used to hook into the model so that a different
 * contextual right-click menu can be added to the DC.
 *
 */
public class JDevContextProviderImpl extends JDevContextProvider
{
  public JDevContextProviderImpl()
  {
  }


  public ContextualActionProvider getContextualActionProvider( 
                                    String defName, Node dcNode, 
                                    AbstractDefinition definition)
  {
    return new WSContextualActionProvider();    
  }
  
  public String getTooltipText( String name, Node node,
                                AbstractDefinition definition)
  {
      try
      {
          if( node == null )
              return null;
          if( definition instanceof WSDefinition )
          {
              WSDefinition wsdlDef = (WSDefinition)definition;
              // Reloads from the parent element with an empty parameter map, so every tooltip
              // request loads the definition again; definitions of any other type get no tooltip.
              wsdlDef.loadFromMetadata( node.getParentNode(), 
                                        new HashMap());
              WSModel model = wsdlDef.getModel();
              if( model == null )
                 return null;
              
              SimpleStringBuffer sb = new SimpleStringBuffer( 100 );
              Port ports[] = model.getService(wsdlDef.getServiceName()).getPorts();
              // Joins non-empty addresses with a comma and space. For example, ports with
              // addresses "a", "" and "b" give "a, b"; if no port has an address, the result is an
              // empty string, not null.
              for( int i = 0; i < ports.length; ++i )
              {
                  SoapPort sp = (SoapPort) ports[i].getExtension(SoapPort.EXTENSION_TYPE, true);
                  String address = sp.getAddressUrl();
                  if( address != null && address.length( ) > 0 )
                  {
                      if( sb.toString().length() > 0 )
                          sb.append( ", " );
                      sb.append( address );
                  }
              }
              return sb.toString();
          }
      }
      catch (Exception e)
      {
          // Any exception while loading the definition or walking the ports yields no tooltip
          // rather than an error.
          return null;                      
      }
      
      return null;
  }
  
  
  
  
  
}
