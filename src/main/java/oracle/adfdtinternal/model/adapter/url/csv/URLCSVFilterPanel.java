/*
 * A Swing panel for editing the row filters of a CSV data format: a four-column table of field,
 * condition, value and format, plus a choice between matching all or any of the conditions.
 * Construction first collects attribute names and Java types from a bean and from the beans
 * reached through its accessors into one shared name-to-type map. It then seeds the table from
 * Condition elements under a DOM node, and only after that attaches its listeners. The map drives
 * the field and condition combo editors of the inner table and the automatic condition and format
 * corrections made when a row's field changes. Callers read the result back through getFiltering
 * and getFilteringType, which turn display texts into operator symbols and condition objects.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import oracle.adf.dt.objects.JUDTBean;
import oracle.adf.dt.objects.JUDTBeanAccessorAttribute;
import oracle.adf.dt.objects.JUDTGenericAttr;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.dataformat.csv.ConditionDefinition;
import oracle.adf.model.adapter.utils.NodeAttributeHelper;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.ui.main.DtuShuttleButtonPanel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class provides the CSV filtering settings panel for CSV DataFormat settings page
 *
 */
public class URLCSVFilterPanel extends JPanel 
                               implements TableModelListener, 
                                          ListSelectionListener, 
                                          ActionListener

{                                         
    private   JLabel mConditionsLabel;
    /**
     * Radio buttons for the match type. jbInit puts them in one ButtonGroup, so getFilteringType
     * can decide by reading mMatchAll alone.
     */
    private   JRadioButton mMatchAll;
    private   JRadioButton mMatchAny;
   
    /**
     * Enabled by valueChanged only while at least one table row is selected; jbInit starts it
     * disabled.
     */
    private   JButton mRemoveBn;
    private   JLabel mFieldLabel;
    private   JLabel mConditionLabel;
    private   JLabel mValueLabel;
    private   JLabel mFormatLabel;
    private   JButton mAddBn;
   
    /**
     * mField, mCondition, mValue and mFormat stay null until jbInit creates them. mField is filled
     * from the key set of mColTypeMap and mCondition with all ten condition texts.
     */
    private   JComboBox mField;
    private   JComboBox mCondition;
    private   JTextField mValue;
    private   JTextField mFormat;
    /**
     * Holds an instance of the inner FilteringTable, which builds per-row combo editors for the
     * field and condition columns.
     */
    private   JTable mFilterTable;
    private   JScrollPane mFilterListScroller;
    /**
     * Backing model with four columns in the order field, condition, value, format. tableChanged,
     * getFiltering and initializeFiltering all address cells by these indices, 0 to 3.
     */
    private   DefaultTableModel mFilterModel;
    /**
     * Supplies the Up and Down buttons. actionPerformed routes their clicks to moveUp and
     * moveDown, and valueChanged keeps their enabled state in step with the selection.
     */
    private   DtuShuttleButtonPanel mButtonPanel;
  
    /**
     * Root bean definition. jbInit reads its attributes, and those of the beans reached through
     * its accessors, into mColTypeMap; a null bean leaves the map empty.
     */
    JUDTBean                  mBean;
    /**
     * DOM node whose Conditions children seed the table in initializeFiltering; null means the
     * table starts empty.
     */
    Node                      mCSVDefNode;
 
    /**
     * Match type text. When it equals any, ignoring case, Match any is selected, and otherwise
     * Match all. initializeFiltering replaces the constructor's value with the MatchType attribute
     * of each Conditions element it finds.
     */
    String                    mFilterType;

    /**
     * Maps each attribute name to its full Java type name, such as java.lang.String or
     * java.util.Date. This decides which conditions a row may use and which default format it
     * gets. Because it is a HashMap, the order of names in every combo built from its keys is not
     * fixed.
     */
    HashMap                   mColTypeMap;
   

    /**
     * Initializes member variables.
     */
    private void initFields()
    {
        // Only the widgets that exist regardless of input are created here. The combo boxes, text
        // fields, table and model are built in jbInit, which needs mBean and mColTypeMap first.
        mConditionsLabel                = new JLabel();
        mMatchAll                       = new JRadioButton();
        mMatchAny                       = new JRadioButton();
        
        mRemoveBn                       = new JButton();

        mFieldLabel                     = new JLabel();
        mConditionLabel                 = new JLabel();
        mValueLabel                     = new JLabel();
        mFormatLabel                    = new JLabel();
        mAddBn                          = new JButton();
        mField                          = null ;
        mCondition                      = null ;
        mValue                          = null ;
        mFormat                         = null ;
        mFilterListScroller             = new JScrollPane();            
        mButtonPanel                    = new DtuShuttleButtonPanel(48);
        mBean                           = null ;
        mCSVDefNode                     = null ;
        mFilterType                     = null ;
        mColTypeMap                     = new HashMap(5);
    }         

    /**
     * constructor intializing member variables with values passed.
     */
    public URLCSVFilterPanel(JUDTBean oneBean, String filterType , Node topNode)
    {
        // initFields must run before the arguments are stored, because it resets mBean,
        // mCSVDefNode and mFilterType to null.
        initFields();

        try {
            this.mBean              =    oneBean      ;
            this.mFilterType        =    filterType   ;
            this.mCSVDefNode        =    topNode      ;
            // Any exception from jbInit, including an AdapterException rethrown by
            // initializeFiltering, is only printed. The panel can then be left with a partly built
            // layout and with no listeners attached.
            jbInit(); 
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    /**
     * Default constructor. Intializes member fields by calling jbInit.
     */
    public URLCSVFilterPanel()
    {
        // With no bean and no node, mColTypeMap stays empty and the table starts with no rows.
        // Match all is selected because mFilterType is null.
        initFields();

        try {
            jbInit(); 
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes the scroll pane that holds the filter table as the panel's default component.
     */
    public Component getDefaultComponent()
    {
        return mFilterListScroller;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // One listener serves four buttons. The event source is compared by identity to pick the
        // handler, and any other source is ignored.
        Object source = ae.getSource();
        if(source == mAddBn)                         //Listener for the Add button on CSV Filter Panel
            addButtonAction();            
        else if(source == mRemoveBn)                 //Listener for the Remove button on CSV Filter Panel
            deleteButtonAction();
        else if(source == mButtonPanel.getDownButton())   // Listener for the Down button
            moveDown();
        else if(source == mButtonPanel.getUpButton())     // Listener for the Up button
            moveUp();
    }

    /**
     * ListSelectionListener implementation. Updates the button states for the table selection.
     */
    public void valueChanged(ListSelectionEvent evt) {   //Listener for the selection changes in the CSV Filtering Table

        // getSelectedRow gives the lowest selected index, or -1 when nothing is selected. So
        // Remove is enabled for any selection, and Up only when the topmost selected row is not
        // row 0.
        int index = mFilterTable.getSelectedRow();
        if(index >= 0) 
            mRemoveBn.setEnabled(true);
        else
            mRemoveBn.setEnabled(false);
        
        // Set Up & down arrow enabled
        if(index > 0)
            mButtonPanel.getUpButton().setEnabled(true);
        else
            mButtonPanel.getUpButton().setEnabled(false);
             
        // Down is enabled only when the highest selected row is above the last row. With 5 rows
        // and rows 2 to 3 selected, 3 < 4 enables it, while a selection ending at row 4 disables
        // it. This keeps moveUp and moveDown from pushing a block past either end.
        int[] selectIndexes = mFilterTable.getSelectedRows();
        if((selectIndexes.length > 0 )&& 
           (selectIndexes[selectIndexes.length-1] < (mFilterTable.getRowCount() -1)))
            mButtonPanel.getDownButton().setEnabled(true);
        else
            mButtonPanel.getDownButton().setEnabled(false);
   
    }

    
    /**
     * TableModelListener implemenation. Method handles the conditon value and condition format fields.
     */
    public void tableChanged(TableModelEvent evt) {

        // The anchor indices of the row and column selection models identify the cell the user
        // last picked, which is taken as the cell being edited. The event itself only gives a row
        // range and a column.
        int currSelectedRow = mFilterTable.getSelectionModel().getAnchorSelectionIndex();
        int currSelectedColumn = mFilterTable.getColumnModel().getSelectionModel().getAnchorSelectionIndex();

        int firstRow = evt.getFirstRow();
        int lastRow = evt.getLastRow();
        // Only a change to column 0, the field, in the anchor row is handled. The writes this
        // method makes to columns 1 and 3 fire further events with other column numbers, so they
        // do not recurse. Row inserts and deletes report every column as -1, and structure changes
        // report first row -1, so both are ignored.
        int column = evt.getColumn();                  
        /* Check whether the data is the one which we are interested in */
        if(firstRow != -1 && (currSelectedRow >= firstRow && currSelectedRow <= lastRow)
            && column == 0 && currSelectedColumn == 0)
        {

            
                // Reads the newly chosen field name and looks up its type. A name absent from
                // mColTypeMap leaves the row unchanged.
                String fieldNameVal = (String)mFilterTable.getValueAt(currSelectedRow, currSelectedColumn);
                String datatype = (String)mColTypeMap.get(fieldNameVal);
                if(datatype != null )
                {
                    String val = (String)mFilterTable.getValueAt(currSelectedRow, currSelectedColumn + 1);
                    // Date fields get the dd/MMM/yy format in column 3, replacing whatever format
                    // the row had. A string-only condition in column 1, compared ignoring case, is
                    // swapped for Less than: choosing a Date field on a row that said Contains
                    // turns that row into Less than.
                    if(datatype.equals("java.util.Date"))
                    {
                        mFilterTable.setValueAt("dd/MMM/yy", currSelectedRow,currSelectedColumn + 3);
                        // String-only conditions are not valid for dates
                        if( val != null &&  
                            (val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS)) ||
                          val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS)) ||
                          val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH)) ||
                          val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH))  )
                           ) 
                           mFilterTable.setValueAt(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN), currSelectedRow, currSelectedColumn + 1);
                    }
                    else if(!datatype.equals("java.lang.String"))
                    {
                         // Any type other than String and Date is treated as numeric. It gets the
                         // #,###,#### format and the same swap of string-only conditions to Less
                         // than.
                         mFilterTable.setValueAt("#,###,####", currSelectedRow, currSelectedColumn + 3);
                        // String-only conditions are not valid for numbers
                        if( val != null &&  
                            (val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS)) ||
                          val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS)) ||
                          val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH)) ||
                          val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH))  
                           ))
                           mFilterTable.setValueAt(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN), currSelectedRow, currSelectedColumn + 1);

                    }
                    else
                    {
                        // For String fields, the six comparison conditions, compared ignoring case
                        // with the localized texts, are swapped for Contains. The format column is
                        // then cleared for every String field.
                        if(val != null &&
                           (val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN))           ||
                            val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN))        ||
                            val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS))    ||
                            val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS)) ||
                            val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS))          ||
                            val.equalsIgnoreCase(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS)) 
                            )
                           )
                            mFilterTable.setValueAt(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS), currSelectedRow, currSelectedColumn + 1);
                        mFilterTable.setValueAt(null, currSelectedRow ,currSelectedColumn+3);
                    }

                   
                }
        
         
        }
        
    }

    /**
    * This method parses the filter list table rows and 
    * return the data as ArrayList
    * @return ArrayList Filter list data
    */   
    public ArrayList getFiltering(){  
        
        ArrayList                 mFilterDefList;
        
        String                    datatype;
        String                    format;
       
        ConditionDefinition       oCondition;    
        int                       numRows;
        String                    colName;
        String                    operator;
        String                    value;
     
        Vector                    filterDataVec; //Filter table data in vector
        mFilterDefList = new ArrayList();
       
        // Committing an edit in progress first ensures the value still held by the cell editor
        // reaches the model before the rows are read. Without this, the value the user typed last
        // would not be in the data vector.
        TableCellEditor cellEditor = mFilterTable.getCellEditor();
       
        if (cellEditor != null)
            cellEditor.stopCellEditing();
                                                                                        
        numRows = mFilterModel.getRowCount();

        int activeRows = 0;
        /* First create the vector object from information obtained from table  model for further processing */
        filterDataVec = mFilterModel.getDataVector();           
            
        // getDataVector returns the model's own row vectors, each holding the four cells in column
        // order, so the cells are read directly rather than through getValueAt.
        for (int i=0; i < numRows; i++) {
            /* For each row get all the data for fields corresponding to column */
     
            Vector rowVector = (Vector)filterDataVec.elementAt(i);
            colName = (String)rowVector.elementAt(0);
            // The type comes from mColTypeMap. It is null when the field name is not a known
            // attribute, and it is passed to the condition as it is.
            datatype    =    (String)mColTypeMap.get(colName);
            operator = (String)rowVector.elementAt(1);

           /* Change operator to appropriate one - probable need for CSV operator */
            if(operator != null)
            {
                // Display text is matched exactly against these English texts and turned into the
                // same symbols and keywords that initializeFiltering reads from Operator
                // attributes. For example, Less than equals becomes <= and Does Not Contain
                // becomes notContains. Text that matches none of them is passed through unchanged.
                if(operator.equals("Contains"))
                              operator = "contains"   ;
                else if(operator.equals("Does Not Contain"))
                              operator = "notContains"   ;
                else if(operator.equals("Starts with"))
                              operator = "startsWith"   ;
                else  if(operator.equals("Ends with"))
                              operator = "endsWith"   ;
                else  if(operator.equals("Less than"))
                              operator = "<"   ;
                 else if(operator.equals("Greater than"))
                              operator = ">"   ;
                else  if(operator.equals("Less than equals"))
                              operator = "<="   ;
                else  if(operator.equals("Greater than equals"))
                              operator = ">="   ;
                else  if(operator.equals("Does Not Equal"))
                              operator = "!="   ;
                else  if(operator.equals("Equals"))
                              operator = "="   ;
            }

            value = (String)rowVector.elementAt(2);
            // The format may be null, since rows added with Add and rows with String fields leave
            // column 3 empty.
            format = (String)rowVector.elementAt(3);

            
            /* Check whether the row is not empty as we added an empty row for user to fill in value */
            if (colName!= null && colName.trim().length() !=0  &&
                operator!= null && operator.trim().length() !=0 &&
                value!= null    && value.trim().length() !=0 ) {
                // Rows missing a field, condition or value are skipped, including blank rows added
                // with Add and never filled in; whitespace-only cells count as missing. Kept rows
                // become ConditionDefinition objects in table order, so the order set with Up and
                // Down is the order returned.
                activeRows++;
                /* Create the new condition object and add it to  ArrayList */
                oCondition = new ConditionDefinition(colName,operator,value);   
                oCondition.setType(datatype);
                oCondition.setFormat(format);
                mFilterDefList.add(oCondition);
            }
        }
        
        return(mFilterDefList);
    }    
    
    
    /**
    * This method returns the filter type and Any or All
    * @return String Filter type
    */   
    public String getFilteringType(){

        // The two buttons share a ButtonGroup and one of them is always selected from jbInit on.
        // So the answer is all when Match all is on, and any otherwise.
        if(mMatchAll.isSelected())
            return("all");
        else
            return("any");    
    }

    /**
     * This method removes the selected filter entries from the table
     */
    private void deleteButtonAction()
    {
        int selRow = mFilterTable.getSelectedRow();
        int[] selRows = mFilterTable.getSelectedRows();

        int selectedCount = mFilterTable.getSelectedRowCount();
        // getSelectedRows is in ascending order. Removing from the last index down keeps the lower
        // indices valid, whereas removing upward would shift the later rows and delete the wrong
        // ones.
        for(int i=selectedCount - 1;i >= 0;i--)
        {
            mFilterModel.removeRow(selRows[i]);
        }
        mFilterModel.fireTableRowsDeleted(selRow,selRow + selectedCount - 1);


        TableCellEditor cellEditor = mFilterTable.getCellEditor();

        // An editor still open is cancelled rather than stopped, so a half-typed value is dropped
        // instead of being written into a row that may already have been removed.
        if (cellEditor != null)
            cellEditor.cancelCellEditing();

        int numRows = mFilterModel.getRowCount();

        // Select Last Item
        if(numRows > 0)
        {
            // After a delete, the selection moves to the last remaining row, which also refreshes
            // the button states through valueChanged. When no rows are left, this step is skipped.
            highlightItems(mFilterTable,numRows-1,numRows-1);
            mRemoveBn.requestFocus();
        }
    }

    /**
     * Add an empty filter entry to the table
     */
    private void addButtonAction()
    {
          try {
                // Appends the new row at the end. In DefaultTableModel a null row array becomes a
                // row of four empty cells, which getFiltering skips until the field, condition and
                // value are filled in.
                int rowIndex = mFilterModel.getRowCount();
             
                mFilterModel.insertRow(rowIndex, (Object[]) null); 
                mFilterModel.fireTableRowsInserted(rowIndex, rowIndex );

                // The new row is selected, so the selection and the Up, Down and Remove states
                // move to it.
                highlightItems(mFilterTable,rowIndex,rowIndex);
           } catch (Exception ex) {
           }
    }

    
    /**
     * Initialize the component for CSV Filter panel
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        setLayout(new GridBagLayout());

        // Walks down from mBean. Each level's attributes go into mColTypeMap, then the walk
        // follows an accessor's bean definition; with several accessors, tempBean is left at the
        // last one, so only that branch is followed. The walk stops at a bean with no accessors or
        // at a null bean definition. Example: bean A with attributes Id and Name and one accessor
        // to bean B, which has attribute Price and no accessors, yields three keys. A name seen
        // again at a deeper level takes that level's type.
        JUDTBean tempBean = mBean; // Bean with the fields in here

        // Update fields and Fields combo
        while(tempBean != null)
        {
            ArrayList attribs = tempBean.getAttributes();
            if(attribs != null)
            {
                for(int i=0;i<attribs.size();i++)
                {
                    JUDTGenericAttr attr = (JUDTGenericAttr)attribs.get(i);
                    String attrName = attr.getName();
                    String typeName = attr.getJavaTypeFullName();

                    mColTypeMap.put(attrName,typeName);
                }
            }

            // Accessor
            ArrayList acc = tempBean.getAccesors();
            // Stopping at a leaf bean ends the walk. Without this, the accessor loop would not
            // run, tempBean would stay the same bean, and the while loop would never end.
            if((acc == null) || acc.size()==0) // will check for leaf level
                break;

            for(int i=0;i<acc.size();i++)
            {
                JUDTBeanAccessorAttribute accAttr = (JUDTBeanAccessorAttribute)acc.get(i);
                tempBean = accAttr.getBeanDefinition();

            }
        }

        mField     = new JComboBox();
       
        // The field combo lists every collected attribute name, in the HashMap's key order.
        for(String key : (Set<String>)mColTypeMap.keySet()){
            mField.addItem(key);
        }
        
        mCondition     = new JComboBox();
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS));
        mCondition.addItem(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS));
        mValue     = new JTextField();
        mFormat     = new JTextField();


        String[] columnValues = { URLDtRes.getString(URLDtRes.CSV_FILTER_TABLE_FIELDS),
                                  URLDtRes.getString(URLDtRes.CSV_FILTER_TABLE_CONDS),
                                  URLDtRes.getString(URLDtRes.CSV_FILTER_TABLE_VALUES),
                                  URLDtRes.getString(URLDtRes.CSV_FILTER_TABLE_FORMATS)
        };

        // The table starts with zero rows, and initializeFiltering adds the saved conditions. The
        // column order given here fixes the indices 0 to 3 used across the class.
        mFilterModel = new DefaultTableModel(columnValues, 0);
        mFilterTable = new FilteringTable(mFilterModel);
        mFilterTable.setRowHeight(mFilterTable.getRowHeight() + 10);
        mFilterListScroller.setViewportView(mFilterTable);

        //Populate them with values previously set, if any
        initializeFiltering();
        
        // Listeners are attached only after the saved rows are loaded. Loading therefore does not
        // run tableChanged's condition and format corrections on those rows or change the button
        // states. The column selection model also reports to valueChanged, which recomputes the
        // buttons from the row selection either way.
        mFilterTable.getSelectionModel().addListSelectionListener(this);
        mFilterTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        mFilterTable.getModel().addTableModelListener(this);
        
       
        ResourceUtils.resButton(mMatchAll, URLDtRes.getString(URLDtRes.CSV_FILTER_MATCHALL));
        ResourceUtils.resButton(mMatchAny, URLDtRes.getString(URLDtRes.CSV_FILTER_MATCHANY));
         
        ResourceUtils.resButton(mRemoveBn, URLDtRes.getString(URLDtRes.CSV_REMOVEBN_LABEL));
        ResourceUtils.resLabel(mConditionsLabel, mFilterTable, URLDtRes.getString(URLDtRes.CSV_FILTER_CONDITIONS));
        ResourceUtils.resButton(mAddBn   , URLDtRes.getString(URLDtRes.CSV_ADDBN_LABEL));
        ResourceUtils.resLabel(mFieldLabel, mField, URLDtRes.getString(URLDtRes.CSV_FILTER_FIELD));
        ResourceUtils.resLabel(mConditionLabel, mCondition, URLDtRes.getString(URLDtRes.CSV_FILTER_CONDITION));
        ResourceUtils.resLabel(mValueLabel, mValue, URLDtRes.getString(URLDtRes.CSV_FILTER_VALUE));
        ResourceUtils.resLabel(mFormatLabel, mFormat, "DataFormat");

        // Remove starts disabled because no row is selected yet.
        mRemoveBn.setEnabled(false);

        // Match all is the default. It is chosen for a null or empty match type and for any text
        // other than any, ignoring case: ALL or an unknown value gives Match all, and Any gives
        // Match any. This runs after initializeFiltering, so a MatchType read from the node wins
        // over the constructor argument.
        if((mFilterType == null) || ((mFilterType != null) && (mFilterType.length() == 0)) ||
           (mFilterType.equalsIgnoreCase("any")!= true))
        {
            mMatchAll.setSelected(true);
            mMatchAny.setSelected(false);
        }
        else
        {
            mMatchAll.setSelected(false);
            mMatchAny.setSelected(true);
        }
        


        ButtonGroup confGroup = new ButtonGroup();

        confGroup.add(mMatchAll);
        confGroup.add(mMatchAny);

        JPanel leftButtonPanel = new JPanel();
        leftButtonPanel.setLayout(new GridBagLayout());
        leftButtonPanel.add(mMatchAll, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 5, 5), 0, 0));
        leftButtonPanel.add(mMatchAny, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 5, 5), 0, 0));


        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new GridBagLayout());
        bottomPanel.add(mAddBn,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 5, 5), 0, 0));
        bottomPanel.add(mRemoveBn,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 5, 5), 0, 0));

        mAddBn.addActionListener(this);
        mRemoveBn.addActionListener(this);
        mButtonPanel.getUpButton().addActionListener(this);
        mButtonPanel.getDownButton().addActionListener(this);

        JPanel middlePanel = new JPanel();
        middlePanel.setLayout(new GridBagLayout());
        middlePanel.add(mFilterListScroller,new GridBagConstraints(0, 0, 3, 2, 1.0, 1.0
        , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 5), 0, 0));

        JWrappedLabel jLabel = new JWrappedLabel();
        jLabel.setText(URLDtRes.getString(URLDtRes.CSV_FILTER_DESC));

        // Grid rows: row 0 holds the wrapped description, row 1 the radio buttons, rows 2 to 3 the
        // table, which alone takes the extra vertical space, and row 4 the Add and Remove buttons,
        // aligned to the east.
        add(jLabel,new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 5, 5), 0, 0));
        add(leftButtonPanel,new GridBagConstraints(0, 1, 4, 1, 1.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 5, 5), 0, 0));

        add(mFilterListScroller,new GridBagConstraints(0, 2, 4, 2, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

        add(bottomPanel,new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 0), 0, 0));
    }


    /**
     * Registers predefined filter values to UI
     */
    private void initializeFiltering()
    {

        try {
            // Check for filter
            if(mCSVDefNode != null) {
                // Only direct children named Conditions, matched ignoring case, are read. Each one
                // sets mFilterType from its MatchType attribute, so with several such elements the
                // last one's match type is used, while the conditions of all of them are appended.
                NodeList definitionList = mCSVDefNode.getChildNodes();

                int count = definitionList.getLength();
                for(int i=0; i< count; i++) {
                    Node child = definitionList.item(i);
                    if("Conditions".equalsIgnoreCase(child.getNodeName())) {

                        //Value from attribute
                        mFilterType = new NodeAttributeHelper(child.getAttributes()).getValue("MatchType");

                        NodeList childConditions = child.getChildNodes();
                        int childCount = childConditions.getLength();
                        for(int j=0;j< childCount; j++) {
                            Node childCondition =  childConditions.item(j);

                            // Each Condition child becomes one table row, built from its Column,
                            // Operator, Value and DataFormat attributes.
                            if("Condition".equalsIgnoreCase(childCondition.getNodeName()))
                            {
                                NodeAttributeHelper   helper = new NodeAttributeHelper(childCondition.getAttributes());
                                String column = helper.getValue("Column");
                                String condition = helper.getValue("Operator"); // operator is changed to its display text
                                String conditionValue = helper.getValue("Value");
                                String format   =    helper.getValue("DataFormat");
                                // Stored operators are symbols or keywords. They are turned into
                                // the localized display texts that the condition combos list, so
                                // >= shows as the greater-than-equals text. An operator outside
                                // this set is shown as stored.
                                if(condition.equals("=")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS);
                                    else  if(condition.equals("!="))condition = URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS);
                                    else if(condition.equals(">=")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS);
                                    else if(condition.equals(">")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN);
                                    else if(condition.equals("<=")) condition =  URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS);
                                    else if(condition.equals("<")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN);
                                    else if(condition.equals("contains")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS);
                                    else if(condition.equals("notContains")) condition =  URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS);
                                    else if(condition.equals("startsWith")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH);
                                    else if(condition.equals("endsWith")) condition = URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH);

                                //[ Add filtering details to the screen]
                                String                   []   oRowValues;
                                oRowValues    =  new String[4];
                                oRowValues[0] =  column;
                                oRowValues[1] =  condition;
                                oRowValues[2] =  conditionValue;
                              
                                // A blank or whitespace-only DataFormat becomes a null cell,
                                // matching the empty format column of new rows.
                                oRowValues[3] =   null; 
                                if( format!= null  && format.trim().length() != 0 )
                                   oRowValues[3] =  format ;
                 

                                // Rows are appended in document order. Because the listeners are
                                // not attached yet, this does not trigger tableChanged.
                                mFilterModel.addRow(oRowValues);
                            }
                        }
                    }
                }
            }
        } catch (AdapterException e) {
            // An AdapterException is passed up unchanged to jbInit, and the constructor that
            // called jbInit prints it.
            throw e;
        }
    }


    /**
     * Sets a combo box editor and renderer with all conditions on the given column
     */
    private void setUpConditionColumn(TableColumn column)
    {
        // Builds a combo with all ten conditions to serve as the column's editor. A second list of
        // the same texts feeds a filterRenderer, so each cell shows its value as the selected
        // combo item.
        JComboBox comboCond = new JComboBox();
        Vector conditions = new Vector();
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS));
        conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS));

        for (int i = 0; i < conditions.size(); i++)
            comboCond.addItem(conditions.elementAt(i));

        column.setCellEditor(new DefaultCellEditor(comboCond));
        filterRenderer renderer = new filterRenderer(conditions);
        renderer.setToolTipText(URLDtRes.getString(URLDtRes.CSV_FILTER_TIP));
        column.setCellRenderer(renderer);
    }


    /**
     * Sets a combo box editor and renderer with the field names on the given column
     */
    private void setUpFieldColumn(TableColumn column)
    {
        // Works like setUpConditionColumn but lists the field names from mColTypeMap, in its key
        // order.
        JComboBox comboxField = new JComboBox();
        Vector fieldNames = new Vector();

        for(String key : (Set<String>)mColTypeMap.keySet()){
            fieldNames.add(key);
        }

        for (int i = 0; i < fieldNames.size(); i++)
            comboxField.addItem(fieldNames.elementAt(i));

        column.setCellEditor(new DefaultCellEditor(comboxField));
        filterRenderer renderer = new filterRenderer(fieldNames);
        renderer.setToolTipText(URLDtRes.getString(URLDtRes.CSV_FILTER_TIP));
        column.setCellRenderer(renderer);
    }


     /**
     * Table extended  for filter panel TableModel to enable different renderer and editors
     *
     */
    private class FilteringTable extends JTable
    {
        /**
         * Constructor FilteringTable
         *
         * @param model
         */
        public FilteringTable(TableModel model)
        {
            super(model);
        }

        /**
         * Overrides the defaultCellEditor method
         *
         * @param row
         * @param column
         */
        public TableCellEditor getCellEditor(int row, int column)
        {
            // A fresh editor is built on every call, so it reflects the current contents of
            // mColTypeMap and, for the condition column, the field chosen in that row. Columns 2
            // and 3 fall back to JTable's default editor.
            if (column == 0)
            {
                JComboBox comboxField = new JComboBox();
                Vector fieldNames = new Vector();
               
                for(String key : (Set<String>)mColTypeMap.keySet()){
                    fieldNames.add(key);
                }
                 
               
                for (int i = 0; i < fieldNames.size(); i++)
                    comboxField.addItem(fieldNames.elementAt(i));

                // Set the JComboxBox as Table Editor.
                return new DefaultCellEditor(comboxField);
            }
            else if(column ==1) {
                              // The condition choices depend on the type of the field in column 0
                              // of the same row. String fields get the four text conditions, while
                              // Date and every other type get the six comparisons. With no field
                              // chosen yet, or an unknown one, datatype stays null and the combo
                              // is empty.
                              int fieldIndex = column-1;
                              String val = (String)getValueAt(row, fieldIndex);
                              String datatype = null;
                              if(val != null)
                                datatype = (String)mColTypeMap.get(val);

                              JComboBox comboCond = new JComboBox();
                              Vector conditions = new Vector();
                              

                              if(datatype != null)
                              {
                                if (datatype.equals("java.lang.String")) 
                                {
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH));
                                    
                                }
                                else if(datatype.equals("java.util.Date")){
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS));
                                }
                                else{
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS));
                                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS));
                                }
                              }

                              for (int i = 0; i < conditions.size(); i++)
                              {
                                  comboCond.addItem(conditions.elementAt(i));

                              }
                              // Set the JComboxBox as Table Editor.
                              return new DefaultCellEditor(comboCond);
            }
            else
               return super.getCellEditor(row,column);
         
        }

       /** 
        * Builds a combo box renderer for the field and condition columns
        *
        * @param row
        * @param column
        */
        public TableCellRenderer getCellRender(int row,int column)
        {
            if (column == 0)
            {
                 Vector fieldNames = new Vector();

                 for(String key : (Set<String>)mColTypeMap.keySet()){
                     fieldNames.add(key);
                 }
               return new filterRenderer(fieldNames);
            }
            else if(column == 1) {
               //get data based on the fields field
               int fieldIndex = column-1;
               String val = (String)getValueAt(row,fieldIndex);
               String datatype = (String)mColTypeMap.get(val);
                  
               Vector conditions = new Vector();
               if(datatype.equals("java.lang.String"))
               {
                   conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_CONTAINS));        
                   conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTCONTAINS)); 
                   conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_STARTSWITH));
                   conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_ENDSWITH));
               }
               else 
               {
                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHAN));           
                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHAN)); 
                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_LESSTHANEQUALS));           
                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_GREATERTHANEQUALS));           
                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_EQUALS));           
                    conditions.add(URLDtRes.getString(URLDtRes.CSV_FILTER_NOTEQUALS));           
               }
               return new filterRenderer(conditions);
            }
            else
               return super.getCellRenderer(row,column);

            
        }
    }


    /**
     * TableCellRenderer implementation for filter table's  field names column.
     */ 
    private class filterRenderer extends JComboBox implements TableCellRenderer {
       
        /**
         * Fills the combo once with the given items; this one component then paints every cell of
         * its column.
         */
        public filterRenderer(Vector items) {
           
            for (int i = 0; i < items.size(); i++)
                {
                    addItem(items.elementAt(i));
                }
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
              boolean hasFocus, int row, int column) {
          // Colours come from the table, so the combo matches selected and unselected rows. The
          // same component is set to each cell's value and returned for every cell.
          if (isSelected) {
            setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
          } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
          }
          // Select the current value
          setSelectedItem(value);
          return this;
        }
    }


    /**
     * Method for moving up the selected row(s)
     */
    private void moveUp() 
    { 
        // The moved block starts at the lowest selected row and spans as many rows as are
        // selected, so it treats the selection as one contiguous block. Example: with rows 2 to 4
        // selected, start is 2 and end is 4; moveRow shifts them to 1 to 3, the row at 1 drops to
        // 4, and rows 1 to 3 are reselected. valueChanged enables Up only when start is above 0,
        // which keeps start-1 in range.
        int startRow = mFilterTable.getSelectedRow();
        int endRow = startRow + mFilterTable.getSelectedRowCount() -1;
        
        mFilterModel.moveRow(startRow, endRow, startRow-1);
        highlightItems(mFilterTable,startRow-1,endRow-1);

    }
    
    /**
     * Method for moving down the selected row(s)
     */
    private void moveDown() 
    { 
        // Mirror of moveUp. Rows 1 to 2 move to 2 to 3, the former row 3 goes to 1, and the
        // shifted block is reselected. Down is enabled only when the block ends before the last
        // row.
        int startRow = mFilterTable.getSelectedRow();
        int endRow = startRow + mFilterTable.getSelectedRowCount()-1;
        mFilterModel.moveRow(startRow, endRow, startRow+1);
        highlightItems(mFilterTable,startRow+1,endRow+1);

    }
    
    private void highlightItems(JTable table,int start,int end)
    {
        // Clearing first replaces the old selection instead of adding to it. Both calls fire
        // selection events, so valueChanged updates the buttons.
        table.clearSelection();
        table.addRowSelectionInterval(start,end);  
    }

   
}
