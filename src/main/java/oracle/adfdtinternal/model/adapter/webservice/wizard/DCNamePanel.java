/*
 * Wizard page that collects a data control name and a WSDL location, reads that WSDL into a
 * WSModel and lets the user pick one of its services. The WSDL URL can be typed, then read on
 * focus loss, on Enter or on the services button, or it can be picked through a UDDI search wizard
 * or a URL chooser. Each route sets mWSDLURL and calls populateServices, which builds the model
 * under a progress bar and fills the service combo. disableServices clears the URL, model and
 * service together so the three stay in step. validatePanel checks the name, then the URL, and
 * reads services if none is chosen yet; the package-level getters then hand the results to the
 * rest of the wizard.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.utils.Utility;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.net.URLChooser;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webservices.uddi.UDDIAddin;
import oracle.jdevimpl.webservices.uddi.wizard.find.FindWebServicesWizard;

/**
 * Extends WizardPanel, from which mDescLabel and mParentWizard are inherited; all controls are
 * built in initFields and then configured and laid out in init.
 */
public class DCNamePanel extends WizardPanel {

    private JLabel      mNameLabel;
    private JTextField mDCNameField;
    private JButton    mUDDIBn;
    private JButton    mBrowseBn;
    private JButton    mServicesBn;
    private JTextField mWSDLURLField;
    private JLabel      mURLLabel;
    private JComboBox   mServiceCmb;
    private JLabel      mServiceNameDescLabel;
    private JLabel      mServiceLabel;
    private JWrappedLabel   mWSDLDescLabel;
    /**
     * Holds this panel so the inner listener and the progress Runnable can pass it as the parent
     * of dialogs.
     */
    private Component   thisPanel;

    /**
     * Null until populateServices builds a model from mWSDLURL without error; disableServices
     * resets it to null.
     */
    private WSModel   mModel;
    /**
     * Set from the combo's selection or to the first service read; validatePanel treats null as
     * "services not read yet".
     */
    private QName     mServiceName;
    /**
     * URL whose services were last requested; compared case-insensitively with new input so the
     * same WSDL is not read twice.
     */
    private URL       mWSDLURL;

     // Specifies initial values for all top-level instance data members.
    private void initFields() {
        mNameLabel                = new JLabel();
        mDCNameField              = new JTextField();
        mUDDIBn                   = new JButton();
        mBrowseBn                 = new JButton();
        mServicesBn               = new JButton();
        mWSDLURLField             = new JTextField();
        mURLLabel                 = new JLabel();
        mServiceCmb               = new JComboBox();
        mServiceNameDescLabel     = new JLabel();
        mServiceLabel             = new JLabel();
        mWSDLDescLabel            = new JWrappedLabel();
        thisPanel                 = this;

        mModel                 = null;
        mServiceName           = null;
        mWSDLURL               = null;
    }

    /**
     * initFields must run first, because init configures and lays out the controls it creates.
     */
    public DCNamePanel() throws Exception {
        initFields();
        init();
    }

    public void onEntry(AbstractDefinition def) throws Exception {
	// Reapplies the document listener's rule on entry, because the URL text may be left over from
	// an earlier visit and fire no document event.
	mServicesBn.setEnabled(mWSDLURLField.getText().trim().length() > 0);
	transferFocus();
    }

    public void onExit(AbstractDefinition def) throws Exception {
    }

    // This function does user input validation to enforce wizard integrity for
    // this panel seperately.
    // PUBLIC Method
    public boolean validatePanel() {
	// Checks run in order and the first failure shows one error dialog and leaves retVal false;
	// the service checks below run only when the earlier ones passed.
	boolean retVal=true;
	String dcName=getDCName();
        // If no name typed in the JTextField then put up an error dialog
        // box with the appropriate error message from the resource bundle.
        if ((dcName == null) || (dcName.length() == 0)) {
            retVal=false;
            MessageDialog.error
                (this, WSDataControlArb.getString(WSDataControlArb.ERR_NO_DCNAME_DESC),
                    WSDataControlArb.getString(WSDataControlArb.ERR_NO_DCNAME_TITLE), null);
        }
	else if (!Utility.isNameValid(dcName)) {
            // Put up an error dialog describing invalid name.
            retVal=false;
            MessageDialog.error
                  (this,
                   WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_DCNAME_DESC),
                   WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_DCNAME_TITLE),null);
        }
        else {
	    // If the dc name already exists then put up an error dialog.
	    MetaDef md = new MetaDef("jdev");
	    // A non-null definition from the design-time MetaDef means a data control with this name
	    // is already registered.
	    Object dcDef = md.getDataControlDefinition(dcName);
	    if (dcDef != null) {
	        retVal=false;
	        String status = WSDataControlArb.getString(WSDataControlArb.ERR_DC_EXISTS_TITLE);
	        MessageDialog.error(this,
	                    WSDataControlArb.format(WSDataControlArb.ERR_DC_EXISTS_MESSAGE,
	                    new Object[] { dcName}), status,null);
	    }
	    
	    else if (mWSDLURLField.getText().trim().length() == 0) {
		// Put up an error dialog about invalid URL if no url string
		// typed into mWSDLURLField.
		retVal=false;
		MessageDialog.error(this,
				    WSDataControlArb.getString(WSDataControlArb.ERR_NO_WSDL_DESC),
				    WSDataControlArb.getString(WSDataControlArb.ERR_NO_WSDL_TITLE),
				    null);
	    }
	    else if ( mWSDLURL == null) {
		// user didn't use the UDDI selected WSDL, URLChooser
		// nor did user enter a valid URLField.
		try {
		    // Reached only when no route has accepted a URL yet; text without a protocol, such as
		    // "service.wsdl", throws and fails validation.
		    mWSDLURL = new URL( mWSDLURLField.getText().trim());
		}
		catch (MalformedURLException mue) {
		    retVal=false;
		    MessageDialog.error(this,
					WSDataControlArb.getString(WSDataControlArb.ERR_NO_WSDL_DESC),
					WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_WSDL_TITLE),
					null);
		}
		
	    }
	    // populateServices returns true only when at least one service was added, and it selects
	    // the first one, so a WSDL with no services fails here.
	    if (retVal && mServiceName == null) {
		// No service chosen yet: read the WSDL and fill in the
		// services.
		retVal=populateServices();
	    }
	    else if (retVal && mModel.getServicePorts(mServiceName).size() ==
                                                                        0) {
                // Put up an error dialog message about a service not having
		// any ports.
                  retVal=false;
		  MessageDialog.error(this,
				      WSDataControlArb.getString(WSDataControlArb.ERR_UNSUPPORTED_SERVICE_DESC),
                                      WSDataControlArb.getString(WSDataControlArb.ERR_UNSUPPORTED_SERVICE_TITLE),
				      null);
            }
        }
	return retVal;
    }

    String getDCName() {
	// Trimmed, so a name of only spaces counts as empty in validatePanel.
	return mDCNameField.getText().trim();
    }

    URL getWSDLURL() {
	return mWSDLURL;
    }

    WSModel getModel(){
	return mModel;
    }

    // Returns chosen service name.
    QName getServiceName() {
        return mServiceName;
    }

    // Creates the controls for this panel and adds them to it.
    // PROTECTED Method
    // @override
    protected void init() throws Exception {
        // Inherited setup runs before the inherited mDescLabel gets its text.
        super.init();

        mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.DCNAME_DESC_LABEL));

        ResourceUtils.resLabel(mNameLabel, mDCNameField,
                               WSDataControlArb.getString(WSDataControlArb.NAME_LABEL));
        ResourceUtils.resButton(mUDDIBn,
                               WSDataControlArb.getString(WSDataControlArb.UDDIBN_LABEL));
        ResourceUtils.resButton(mBrowseBn,
                               WSDataControlArb.getString(WSDataControlArb.BROWSEBN_LABEL));
        ResourceUtils.resButton(mServicesBn,
                               WSDataControlArb.getString(WSDataControlArb.SERVICESBN_LABEL));
        ResourceUtils.resLabel(mURLLabel, mWSDLURLField,
                               WSDataControlArb.getString(WSDataControlArb.URL_LABEL));
        ResourceUtils.resLabel(mServiceNameDescLabel, null,
                               WSDataControlArb.getString(WSDataControlArb.SERVICE_DESC));
        ResourceUtils.resLabel(mServiceLabel, mServiceCmb,
                               WSDataControlArb.getString(WSDataControlArb.SERVICE_LABEL));
        mWSDLDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.SELECT_WSDL_DESC));

        // One listener object receives every event from these controls and tells them apart by
        // comparing the event source with the fields.
        PanelActionListener listener = new PanelActionListener();
        mUDDIBn.addActionListener(listener);
        mBrowseBn.addActionListener(listener);
        mServiceCmb.addActionListener(listener);
	mServicesBn.addActionListener(listener);
        mWSDLURLField.getDocument().addDocumentListener(listener);
        mWSDLURLField.addFocusListener(listener);
        mWSDLURLField.addKeyListener(listener);
        // Input control location and size parameters.
        // Most controls are constrained to the upper left (NORTHWEST) of
        // the cell and stretch horizontally.

           add(mNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        				   GridBagConstraints.NORTHWEST,
        				   GridBagConstraints.HORIZONTAL,
        				   new Insets(25, 8, 10, 0), 8, 6));
           // The grid has rows 1 to 6: name, WSDL hint, URL field, the three buttons, service
           // hint, and service combo. The text fields and the combo span four columns with weightx
           // 1.0, so they take up extra width.
           add(mDCNameField, new GridBagConstraints(1, 1, 4, 1, 1.0, 0.0,
    	   				    GridBagConstraints.NORTHWEST,
        				    GridBagConstraints.HORIZONTAL,
        				    new Insets(25, 2, 10, 19),
        				    323, 0));
           add(mWSDLDescLabel, new GridBagConstraints(0, 2, 4, 1, 0.0, 0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(10, 8, 0, 19),
                                                      259, 8));
           add(mURLLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(6, 8, 0, 0),
                                                 3, 6));
           add(mWSDLURLField,
               new GridBagConstraints(1, 3, 4, 1, 1.0, 0.0,
                                      GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.HORIZONTAL,
                                      new Insets(6, 2, 0, 19), 323, 0));
           add(mUDDIBn, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.NORTHWEST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(8, 2, 8, 2), 5, 2));
           // Browse sits in column 1, pushed right by a 110-pixel left inset, to the left of the
           // UDDI button in column 2 and the services button in column 3.
           add(mBrowseBn, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(8,110,8,2), 1, 2));
	   add(mServicesBn, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
						   GridBagConstraints.NORTHWEST,
						   GridBagConstraints.HORIZONTAL,
						   new Insets(8,2,8,19), 
                                       1, 2));

           add(mServiceNameDescLabel,
               new GridBagConstraints(0, 5, 4, 1, 0.0, 0.0,
                                      GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.HORIZONTAL,
                                      new Insets(10, 8, 0, 0), 79, 8));
           add(mServiceLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.NORTHWEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(8, 10, 25, 0),
                                                     6, 6));
           add(mServiceCmb, new GridBagConstraints(1, 6, 4, 1, 1.0, 0.0,
                                                   GridBagConstraints.NORTHWEST,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(8, 0, 25, 19),
                                                   290, 1));

	   // Disable mServiceCmb until populateServices fills it.
	   mServiceCmb.setEnabled(false);
    

	   // Tab order is set explicitly here: name, URL, browse, UDDI, services, combo.
	   PanelFocusPolicy policy = new PanelFocusPolicy(this);
           ArrayList list = new ArrayList();
	   
	   list.add(mDCNameField);
	   list.add(mWSDLURLField);
	   list.add(mBrowseBn);
	   list.add(mUDDIBn);
	   list.add(mServicesBn);
	   list.add(mServiceCmb);

	   policy.setFocusables(list);
	   setFocusTraversalPolicy(policy);
    
    }

    /**
     * Private listener shared by all controls of the panel; its handlers update mWSDLURL,
     * mServiceName and the services button.
     */
    private class PanelActionListener
        implements KeyListener,DocumentListener,FocusListener,ActionListener {

	public void focusGained( FocusEvent fe) {
	}

	/**
	 * Leaving the URL field reads the typed WSDL; addServices does nothing when the text matches
	 * mWSDLURL.
	 */
	public void focusLost( FocusEvent fe) {

	    if ( fe.getSource() == mWSDLURLField) {
		addServices();
	    }
	}

        public void actionPerformed(ActionEvent ae) {
            Object src = ae.getSource();

	    if (src == mServiceCmb) {
		// The cast relies on the combo holding only the QName items added by populateServices.
		mServiceName =( QName) mServiceCmb.getSelectedItem(); 
	    }
	    // The UDDI add-in is looked up by its class name and cast; findWSDL returns null when the
	    // user picks nothing, and then the current state is kept.
	    if (src == mUDDIBn) {
		// Launch UDDI wizard to find a WSDL, set mWSDLURLField.text
		// to it and update mWSDLURL.
		UDDIAddin uddi = (UDDIAddin)
		    AddinManager.getAddinManager().getAddin(
			    "oracle.jdevimpl.webservices.uddi.UDDIAddin");
		FindWebServicesWizard fw =
		    new FindWebServicesWizard(uddi.getConnections());
		URL selWSDL = fw.findWSDL( Ide.getMainWindow());

		if ( selWSDL != null) {
		    // Only a URL that differs from mWSDLURL, ignoring case, replaces the field text and
		    // triggers a new read.
		    if ( mWSDLURL == null ||
			 !mWSDLURL.toExternalForm().equalsIgnoreCase(
			     selWSDL.toExternalForm())) {
			// Pick a new WSDL from UDDI.
			mWSDLURLField.setText(selWSDL.toExternalForm());
			mWSDLURL = selWSDL;
			populateServices();
		    }
		}
	    }
	    else if (src == mBrowseBn) {
		URLChooser urlChooser = DialogUtil.newURLChooser();
		urlChooser.setSelectionMode(0);

		// A new read happens only for a non-null URL that differs from mWSDLURL, ignoring case, as
		// in the UDDI branch.
		int ok = urlChooser.showOpenDialog(
			      thisPanel,WSDataControlArb.getString(WSDataControlArb.SELECT_WSDL_TITLE));
		 if (ok == 0) {
		     URL wsdl = urlChooser.getSelectedURL();
		     if ( wsdl != null) {
			 if ( mWSDLURL == null ||
			      !mWSDLURL.toExternalForm().equalsIgnoreCase(
				  wsdl.toExternalForm())) {
			     // Pick a new WSDL from URLChooser.
			     mWSDLURLField.setText(wsdl.toExternalForm());
			     mWSDLURL = wsdl;
			     populateServices();
			 }
		     }
		 }
	     }
	    else if (src == mServicesBn) {
		// Reads the URL text typed into the field, the same way focus loss and Enter do.
		addServices();
	    }
       } // actionPerformed
    
       // DocumentListener methods.
	// method for DocumentListener.
	public void insertUpdate( DocumentEvent de ) {
	    Document doc = de.getDocument();

	    if ( doc == mWSDLURLField.getDocument() ) {
		// The services button is enabled whenever the field holds any text; no URL parsing happens
		// on each keystroke.
		mServicesBn.setEnabled( de.getDocument().getLength() > 0);
	    }
	}

	public void changedUpdate( DocumentEvent de ) {
	    // Attribute changes go through the same enable rule as inserts.
	    insertUpdate( de );
	}

	// method for DocumentListener.
	public void removeUpdate( DocumentEvent de ) {
	    Document doc = de.getDocument();
	    // Only clearing the field entirely resets the services. A partial deletion keeps the old
	    // model until the text is read again on focus loss, Enter or the button.
	    if ( doc == mWSDLURLField.getDocument() &&
		 doc.getLength() == 0) {
		mServicesBn.setEnabled( false);
		disableServices();
	    }
	}

	// ============ For KeyListener
	 public void keyTyped(KeyEvent e) {
         }

	 public void keyPressed(KeyEvent e) {
	     // if return (enter) pressed in the mWSDLURLField then
		 // read the services of the typed WSDL.
	     if ( e.getSource() == mWSDLURLField &&
		  e.getKeyCode() == KeyEvent.VK_ENTER ){
		 // Enter in the URL field reads the typed WSDL without waiting for focus loss.
		 addServices();
	     }
        }

        public void keyReleased(KeyEvent e) {
	}

        private void addServices() {
            try {
               // Trimmed text is compared with mWSDLURL ignoring case. For example, retyping the
               // same URL in upper case causes no re-read, but any other change builds a new URL
               // and re-reads.
               String	newValue = mWSDLURLField.getText().trim();

               if (newValue != null && newValue.length() > 0) {
                  if (mWSDLURL == null || !mWSDLURL.toExternalForm().
                      equalsIgnoreCase(newValue)) {
                     mWSDLURL = new URL(newValue);
                     populateServices();
                  }
               }
            }
            catch (MalformedURLException mue) {
               // A malformed URL clears the URL, model and service, so validatePanel will parse
               // the text again and report it.
               disableServices();

               String title = WSDataControlArb.getString(WSDataControlArb.ERR_NO_WSDL_DESC);
               MessageDialog.error(thisPanel,title,
                                   WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_WSDL_TITLE),
                                   null);
            }
         }
    }

    private void disableServices() {
	// Empties and disables the combo and nulls all three state fields, so validatePanel will read
	// the services again before it passes.
	mServiceCmb.removeAllItems();
	mServiceCmb.setEnabled(false);

	mWSDLURL = null;
	mModel   = null;
	mServiceName = null;
    }

    private boolean populateServices() {
	// Builds the model in a Runnable under a modal progress bar and then fills the combo. It
	// returns true only when the combo ends up with at least one item.
	final ProgressBar progress =
	    new ProgressBar(mParentWizard, "Reading WSDL", null, true);

	progress.setRunnable(
	    new Runnable() {
		public void run() {
		    try {
			// The combo is enabled and emptied before the WSDL is read, so items from an earlier
			// WSDL never stay next to the new model.
			mServiceCmb.setEnabled(true);
			mServiceCmb.removeAllItems();

			mModel = new WSModel( mWSDLURL );
			// setDoneStatus is called on success and on failure, so waitUntilDone below always
			// returns.
			progress.setDoneStatus();
		    }
		    catch (Exception e) {
			progress.setDoneStatus();
			// After a cancel, no error dialog is shown; the cancel check after waitUntilDone
			// clears the state instead.
			if ( !progress.hasUserCancelled()) {
			    disableServices();
			    String title = WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_WSDL_TITLE);

			    // guess what kind of error a little more precisely.
			    if ( e instanceof AdapterException)
			    {
				// Two specific adapter error codes switch the dialog to the unsupported-WSDL
				// title; every other failure keeps the invalid-WSDL title.
				String errorCode = 
				    ((AdapterException)e).getErrorCode();

				if (errorCode.equals("40013") ||
				    errorCode.equals("40014"))
				     title = WSDataControlArb.getString(WSDataControlArb.ERR_UNSUPPORTED_WSDL_TITLE);
			    }

			    MessageDialog.error( thisPanel,
						 e.getMessage(), title, null);
			}
		    }
		}
	    });

	progress.start( null, null);
	// Blocks until the Runnable has set the done status, so mModel is final when it is read below.
	progress.waitUntilDone();

	if ( progress.hasUserCancelled()) {
	     // A cancel clears everything, even if the model finished building.
	     disableServices();
	}
	else if ( mModel != null ) {
	    // Each service of the model is added to the combo in iterator order.
	    Iterator services = mModel.getServices();

	    while ( services.hasNext()) {
		 mServiceCmb.addItem( services.next());
	    }
	    if ( mServiceCmb.getItemCount() > 0) {
		// Selecting the first service and recording it lets validatePanel pass without the user
		// touching the combo.
		mServiceCmb.setSelectedIndex( 0);
		mServiceName = ( QName) mServiceCmb.getItemAt( 0);
	    }
	}

	// The result depends only on the combo's contents, so a cancel, a failed read or a WSDL with
	// no services all give false.
	if ( mServiceCmb.getItemCount() > 0)
	    return true;
	return false;
    }
}
