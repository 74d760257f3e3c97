/*
 * Supplies the IDE with context actions and tooltips for CSV and XML URL data control definitions,
 * choosing the handling by the definition's class name string. The tooltip path loads the
 * definition from the metadata node's parent and resolves its connection name in the design-time
 * connection context. It then returns that connection's URL.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.util.HashMap;

import javax.naming.Context;

import oracle.adf.dt.adapter.JDevContextProvider;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfdtinternal.model.adapter.url.csv.CSVContextualProvider;
import oracle.adfdtinternal.model.adapter.url.xml.XMLContextualProvider;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

/**
 * Provides contextual actions and tooltips for CSV and XML URL data control
 * definitions.
 */
public class JDevContextProviderImpl
  extends JDevContextProvider
{
  @Override
  public ContextualActionProvider getContextualActionProvider(String sURI, Node node,
                                                              AbstractDefinition abstractDefinition)
  {
    // Definitions of any other class get no action provider.
    String className = abstractDefinition.getDefClassName();
    if ("oracle.adfinternal.model.adapter.url.csv.CSVDCDef".equals(className))
      return new CSVContextualProvider();
    else if ("oracle.adfinternal.model.adapter.url.xml.XMLDCDef".equals(className))
      return new XMLContextualProvider();
    else
      return null;
  }
  
  /**
   * Returns the URL of the definition's connection, or null if it can't be
   * resolved.
   */
  @Override
  public String getTooltipText(String sURI, Node node, AbstractDefinition abstractDefinition)
  {
    String label = null;
    try
    {
      // Settings are read from the parent of the given node, so a null node ends here with null.
      if (node == null) return null;
      abstractDefinition.loadFromMetadata(node.getParentNode(), new HashMap());
      String cName = null;
      String className = abstractDefinition.getDefClassName();
      if ("oracle.adfinternal.model.adapter.url.csv.CSVDCDef".equals(className))
      {
        cName = ((CSVDCDef)abstractDefinition).getConnectionName();
      }
      else if ("oracle.adfinternal.model.adapter.url.xml.XMLDCDef".equals(className))
      {
        cName = ((XMLDCDef)abstractDefinition).getConnectionName();
      }
      Context ctx = DTContext.getInstance().getConnectionContext();
      if (ctx == null) return null;
      // Any exception from loading, lookup or reading the URL is caught below, and the method then
      // returns null.
      URLConnection conn = (URLConnection)ctx.lookup(cName);
      label = conn.getURL().toExternalForm();
      ctx.close();      
    }
    catch (Exception ex)
    {
    }
    return label; 
  }
}
