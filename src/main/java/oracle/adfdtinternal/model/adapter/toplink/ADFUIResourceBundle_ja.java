/*
 * Supplies the Japanese text for the same wizard and creation-pane keys as ADFUIResourceBundle,
 * and ResourceBundle.getBundle selects it for a Japanese locale when asked for the base bundle
 * name. It is built the same way: the constructor calls initContents to fill the contents array,
 * and ListResourceBundle reads that array through getContents on the first lookup. Any key missing
 * here is looked up in the English base bundle through the parent chain, so such a lookup still
 * succeeds but shows English text.
 */
package oracle.adfdtinternal.model.adapter.toplink;

import java.util.ListResourceBundle;

/**
 *  Resource elements for the ADFUI and TopLink data control creation 
 *  for the TopLink elements of ADFDT
 */
public final class ADFUIResourceBundle_ja extends ListResourceBundle {
    /**
     * Each row pairs a key identical to the English bundle's key with its Japanese value. The key
     * strings must match character for character, because a misspelt key here leaves the English
     * text showing for the correctly spelt one.
     */
    private void initContents() {
        // Mnemonic letters follow the Japanese convention of appending the letter in parentheses
        // while keeping the same letter as the English label; for example, "Session &Name:"
        // becomes "セッション名(&N):" here. The welcome description keeps both {0} markers in the same
        // places as the English text, so any argument a caller supplies appears in the same spots
        // in either language.
        contents = new Object[][] {                
            /* data control creation wizard */
            
            {"DATA_CONTROL_WIZARD_NAME",
             "TopLinkデータ・コントロール"},
            {"DATA_CONTROL_WIZARD_LONG_LABEL",
             "新規TopLinkデータ・コントロールをsessions.xmlまたはTLマップから作成します。このデータ・コントロールを使用して、TopLinkでマップしたJavaオブジェクトとADFでのトランザクション動作をバインドできます。TopLinkデータ・コントロールを作成するために、選択したプロジェクトの中でTopLinkマップまたはsessions.xml、あるいはその両方が必要です。"},
            
            {"DATA_CONTROL_WIZARD.title",
             "TopLinkデータ・コントロールの作成"},
            {"DATA_CONTROL_WIZARD_WELCOME.title",
             "ようこそ"},
            {"DATA_CONTROL_WIZARD_WELCOME_HEADER.title",
             "TopLinkデータ・コントロールの作成ウィザードへようこそ"},
            {"DATA_CONTROL_WIZARD_WELCOME.description",
             "このウィザードでは、新規TopLinkデータ・コントロールをsessions.xmlまたはTLマップから作成します。{0}{0} " +
             "このデータ・コントロールを使用して、TopLinkでマップしたJavaオブジェクトとADFでのトランザクション動作をバインドできます。" +
             "TopLink、ADFランタイムはクライアント/サーバー・アーキテクチャを使用するため、sessions.xmlで定義されたサーバー・セッションを使用してデータ・コントロールを作成することをお薦めします。"},
            {"DATA_CONTROL_WIZARD_INFORMATION.title",
             "情報"},
            
            {"DATA_CONTROL_WIZARD_FINISH.title",
             "サマリー"},
            {"DATA_CONTROL_WIZARD_FINISH_HEADER.title",
             "TopLinkデータ・コントロール・ウィザードが終了しました。"},
            {"DATA_CONTROL_WIZARD_FINISH.description",
             "TopLinkデータ・コントロールを作成するには「終了」をクリックします。"},
            
            
            
            // deployment resource chooser
            {"deploymentResource.title",
             "デプロイメント・リソース"},
            {"deploymentResource.description.title",
             "デプロイメント・リソースの選択"},
            {"deploymentResource.description",
             "セッションを選択して、TopLinkデータ・コントロールを生成してください。"},
    
            {"sessionChooser",
             "セッション(&S):"},
            
            {"PANE_DESCRIPTION",
             "マップしたクラスおよびデプロイメント・リソースの情報の導出元となるセッションまたはTopLinkマップを選択してください:"},
            {"SESSIONS_CHOOSER",
             "セッション構成(&C):"},
            {"SESSION_RADIOBUTTON",
             "TopLinkセッション構成(&T)"},            
            {"SESSION_NAME_CHOOSER",
             "セッション名(&N):"},  
            {"TOPLINK_MAP_RADIOBUTTON",
             "TopLinkマップ(&L)"},
            {"TOPLINK_MAP_NAME_CHOOSER",
             "TopLinkマップ(&M):"},
            {"DATA_CONTROL_NAME_FIELD",
             "データ・コントロール名(&D):"},
            {"NEW",
             "新規"},
            {"LIST",
             "リスト"},
            
            {"TL_MAP_WARNING_DIALOG_TITLE",
             "警告"},
            {"TL_MAP_WARNING_DIALOG_MESSAGE",
             "作成したデータ・コントロールでTopLinkのクライアント/サーバー・アーキテクチャ(3層)を使用するために、このTopLinkマップのサーバー・セッションを含むsessions.xmlを選択する必要があります。sessions.xmlを指定または作成せずに続行すると、このデータ・コントロールでは、指定のアプリケーション全体でサーバー・セッションが共有される(3層アプリケーションに対する推奨TopLinkアーキテクチャ)という利点を得られません。"},
            {"TL_MAP_WARNING_DIALOG_DO_NOT_SHOW_AGAIN",
             "再表示しない(&D)"},
            
            {"DATA_CONTROL_CREATION_WIZARD",
             "TopLinkデータ・コントロール"},
            
            /* UI specific i18n elements below */
            {"DATA_CONTROL_CREATION_WIZARD_TITLE",
             "TopLinkデータ・コントロール"},
            {"DATA_CONTROL_CREATION_WIZARD_DESCRIPTION",
             "新規TopLinkデータ・コントロールをsessions.xmlまたはTopLinkマップから作成します。" +
             "このデータ・コントロールを使用して、TopLinkでマップしたJavaオブジェクトとADFでのトランザクション動作をバインドできます。" + 
             "TopLinkデータ・コントロールを作成するために、選択したプロジェクトの中でTopLinkマップまたはsessions.xml、あるいはその両方が必要です。"},
            {"DATA_CONTROL_CREATION_WIZARD_DESCRIPTION_TITLE",
             "新規TopLinkデータ・コントロールの作成"},
            
            {"DATA_CONTROL_CREATION_PANE_DATA_CONTROL_LABEL",
             "データ・コントロール(&N):"},
            {"DATA_CONTROL_CREATION_PANE_NEW_BUTTON",
             "新規(&E)..."},
            {"DATA_CONTROL_CREATION_PANE_TOPLINK_SESSIONS_RADIOBUTTON",
             "TopLinkセッション構成(&P)"},
            {"DATA_CONTROL_CREATION_PANE_TOPLINK_MAP_RADIOBUTTON",
             "TopLinkマップ(&T)"},
            {"DATA_CONTROL_CREATION_PANE_SESSIONS_LABEL",
             "セッション構成(&F):"},
            {"DATA_CONTROL_CREATION_PANE_NEW_SESSIONS_BUTTON",
             "新規(&W)..."},
            {"DATA_CONTROL_CREATION_PANE_SESSION_LABEL",
             "セッション(&S):"},
            {"DATA_CONTROL_CREATION_PANE_TOPLINK_MAP_LABEL",
             "TopLinkマップ(&M):"},
            {"DATA_CONTROL_CREATION_PANE_AVAILABLE_CLASSES_LABEL",
             "使用可能なマップ済クラス(&V):"},
            {"DATA_CONTROL_CREATION_PANE_SELECTED_CLASSES_LABEL",
             "選択されたマップ済クラス(&A):"},
            
            {"DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_TITLE",
             "新規"},
            {"DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_DESCRIPTION",
             "新規データ・コントロールの名前を入力します。"},
            {"DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_DESCRIPTION_TITLE",
             "新規データ・コントロール"},
            
            {"DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS",
             "TopLinkセッション作成 - 進行中"},
            {"DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS_START",
             "TopLinkセッションの作成中..."},
            {"DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS_FINISH",
             "TopLinkセッションの作成が完了しました。"}             
        };
    }
    /**
     * The accessor method required by ResourceBundle
     * @return Array of key-value pairs
     */
    public Object[][] getContents() {
        // Hands back the array filled by the constructor rather than a copy, and the base class
        // builds its lookup table from it on first use.
        return contents;
    }
    
    /**
     * The key value pairs for the requested locale
     */
    private Object[][] contents;

    
    /**
     * The class constructor
     */
    public ADFUIResourceBundle_ja() {
        // Fills contents before any lookup can happen; the field has no initializer, so skipping
        // this call would leave getContents returning null and make the first lookup fail.
        initContents();
    }
}
