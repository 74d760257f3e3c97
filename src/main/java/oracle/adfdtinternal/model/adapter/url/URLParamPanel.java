/*
 * Shows a two-column table where the user fills in a value for each named parameter: the first
 * column holds the names and cannot be edited, the second takes typed values. Callers pass the
 * names with setParamList and then call addTableRows to rebuild the rows from them. They read the
 * names back with getParameters and the values with getParamsValues, and the two lists match index
 * for index. The map set with setParamsMap is only stored and handed back; the table never reads
 * it. jbInit builds the model, table and layout once, from the constructor.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;

public class URLParamPanel extends JPanel {
    private JTextField mParamValue;
    private JTable mParameterTable;
    private JScrollPane mParamListScroller; 

    // List of parameters.
    private DefaultTableModel mParameterModel;
    /**
     * Names to show; setting this list does not touch the table until addTableRows runs.
     */
    private List mParamList;
    private Map mParamMap;

    private void initFields() {
        mParamValue = new JTextField();
        mParamListScroller = new JScrollPane();
        mParamList = new ArrayList();
        mParamMap = new HashMap();
    }

    public URLParamPanel() {
        // Must run before jbInit, which puts mParamValue into the cell editor and the table into
        // mParamListScroller.
        initFields();
        try {
            jbInit();
        } catch(Exception e) {
        }
    }
    
    public Component getDefaultComponent(){
      return null;
    }

    /*
      Sets the mParams list. Each object in the list is a string
      representing the unresolved parameter that has been defined in url.
    */
    public void setParamList(List paramList) {
        mParamList = paramList;
    }
    
    /*
      Returns the list that is available for the user to fill in 
      -- list of parameters.
    */
    public List getParamList() {
        return mParamList;
    }

    public Map getParamsMap() {
        return mParamMap;
    }

    public void setParamsMap(Map paramsMap) {
        mParamMap = paramsMap;
    }

    /*
      Rebuild the table rows from the parameter list.
    */
    public void addTableRows() {
        // The count is taken once and row 0 is removed that many times, because each removal
        // shifts the remaining rows up; with 3 rows, index 0 is removed three times.
        int tablerowsSize = mParameterModel.getRowCount();
        for (int i = 0; i < tablerowsSize; i++){
          mParameterModel.removeRow(0);
        }
        
        // A null or empty list leaves the table with no rows.
        if(mParamList != null && mParamList.size() > 0) {
            for(int i = 0; i < mParamList.size(); i++) {
                String i_name = (String) mParamList.get(i);
                // Each row starts with a null value, so any values typed before the rebuild are
                // dropped.
                mParameterModel.addRow(new Object[] { i_name, null });
            }
        }
    }
    
    /*
      Return the parameter names.
    */
    public ArrayList getParameters() {
        ArrayList params = new ArrayList();
        for(int i=0;i<mParameterModel.getRowCount();i++) {
            params.add(mParameterModel.getValueAt(i,0));
        }
        
        return params;
    }
    
    /*
      Return the parameter values entered in the table.
    */
    public ArrayList getParamsValues(){
      
      // Commits any cell still being typed into so its text reaches the model; without this the
      // value being entered would be read as its old content.
      TableCellEditor cellEditor = mParameterTable.getCellEditor();
      if (cellEditor!= null){
        cellEditor.stopCellEditing();
        }
      
      ArrayList paramsValList = new ArrayList();
      for(int i=0;i<mParameterModel.getRowCount();i++){
        // Column 1 holds the values; a row the user never edited yields null.
        paramsValList.add(mParameterModel.getValueAt(i,1));
        }
        return paramsValList;
      }
      
    /*
      UI definition.
    */
    private void jbInit() throws Exception {

        this.setLayout(new GridBagLayout());
        String[] columndNames = { URLDtRes.getString(URLDtRes.PARAMETER_LABEL),
                                  URLDtRes.getString(URLDtRes.PARAMETER_VALUE_LABEL) };

        mParameterModel =
                new DefaultTableModel(columndNames, 0) {
                    // Only the name column is locked; the value column stays editable.
                    public boolean isCellEditable(int row, int column) {                        
                        if (column == 0) 
                            return false;
                        else 
                            return true;
                    }
                };

        mParameterTable = new JTable(mParameterModel);
        // fillUpParamtables, called next, sets the row height to 18, so that is the height the
        // table ends with.
        mParameterTable.setRowHeight(mParameterTable.getRowHeight() + 10);

        fillUpParamtables();
        // Set up parameters list box.
        mParamListScroller.setViewportView(mParameterTable);

        this.add(new JLabel("<html>" + URLDtRes.getString(URLDtRes.PARAMETER_DESC) + "</html>"),
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0, GridBagConstraints.CENTER,
                                   GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
        // The table sits in row 1 and takes extra width and height; the empty panel in row 2
        // shares the leftover height with it.
        this.add(mParamListScroller,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 1,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 5), 0, 0));
        
        this.add(new JPanel(),
                 new GridBagConstraints(0, 2, 1, 1, 1.0, 1,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 5), 0, 0));
    }
    
    /*
      Set up cell renderers, editors and column widths.
    */
    private void fillUpParamtables(){
      //Set the cell renderers and editors.
      mParameterTable.getColumnModel().getColumn(0).setCellRenderer(new paramCellRenderer());
      // One text field serves as the editor for every value cell.
      mParameterTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(mParamValue));
      mParameterTable.getColumnModel().getColumn(1).setCellRenderer(new DefaultTableCellRenderer());
      // set the column width
      mParameterTable.getColumnModel().getColumn(0).setPreferredWidth(100);
      mParameterTable.getColumnModel().getColumn(1).setPreferredWidth(100);
      mParameterTable.setRowHeight(18);
    }

    /*
       Cell renderer.
    */
    class paramCellRenderer extends DefaultTableCellRenderer {
      public Component getTableCellRendererComponent(JTable table,
                                     Object value, boolean isSelected, boolean hasFocus, int row, int column){
          // Builds a new opaque label for each cell so its own background shows; selected rows are
          // drawn white on light gray, others black on white.
          JLabel jlabel = new JLabel (value.toString());
          jlabel.setOpaque(true);
          
          if (isSelected){
           jlabel.setBackground(Color.lightGray);
           jlabel.setForeground(Color.white);
          }
          else{
           jlabel.setBackground(Color.white);
           jlabel.setForeground(Color.black);       
          }
          jlabel.setName("cmp");
     return jlabel;
      }
    }
}
