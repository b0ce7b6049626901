/*
 * Shows a JavaHelp help set in a dialog with back, forward and close buttons, either inside the
 * running application or as its own program through main. The public constructors lead to the
 * private one, which stores the standalone flag before build runs. build uses that flag to pick
 * its action and resource source, and doClose later uses it to choose between exiting the JVM and
 * hiding. build fills the generated layout, then swaps the help panel to a BorderLayout holding a
 * JHelp whose history listener keeps each history button enabled only when that move is possible.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.utils.engine.PlugEngine;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.net.URL;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.help.event.HelpHistoryModelEvent;
import javax.help.event.HelpHistoryModelListener;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceMap;

public class ImmoToolHelpDialog extends JDialog
{

     /**
      * logger instance
      */
     private static Logger LOGGER = Logger.getLogger( ImmoToolHelpDialog.class );
     /**
      * application-resources
      */
     private ResourceMap resourceMap;
     /**
      * action-map of this dialog
      */
     private ActionMap actionMap;
     /**
      * reference to help-component contained in this dialog
      */
     private JHelp helpComponent;
     /**
      * true = this help-dialog is not integrated into a parent-application ...
      * the dialog is the complete application-window
      */
     private final boolean externallyStarted;


     /**************************************************************************
      * constructors
      **************************************************************************/

     /**
      * default constructor for internal usage
      */
     public ImmoToolHelpDialog()
     {
          // For use inside the application: modal and owned by the application's main frame.
          this( ImmoToolApp.getApplication().getMainFrame(), true );
     }


     public ImmoToolHelpDialog( Frame parent, boolean modal )
     {
          // Uses the application's shared help set in internal mode; main is the only caller that
          // passes true for the standalone flag.
          this( parent, modal, ImmoToolApp.getApplication().getHelpSet(), false );
     }


     private ImmoToolHelpDialog( Frame parent, boolean modal, HelpSet helpSet, boolean externallyStarted )
     {
          super( parent, modal );
          // Assigned before build, since build and doClose both branch on it.
          this.externallyStarted = externallyStarted;
          build( helpSet );
     }



     /**************************************************************************
      * build this dialog
      **************************************************************************/

     private void build( HelpSet helpSet )
     {
          // get application, actions and ressources
          if ( externallyStarted )
          {
               // Standalone mode resolves actions and resources directly from the framework's
               // application context instead of going through ImmoToolUtils.
               final ApplicationContext context = Application.getInstance().getContext();
               actionMap = context.getActionMap( ImmoToolHelpDialog.class, this );
               resourceMap = context.getResourceMap( ImmoToolHelpDialog.class );
          }
          else
          {
               actionMap = ImmoToolUtils.getActionMap( ImmoToolHelpDialog.class, this );
               resourceMap = ImmoToolUtils.getResourceMap( ImmoToolHelpDialog.class );
          }

          // build dialog content and inject resources
          initComponents();
          // Injection must follow initComponents, because it applies resources to components by
          // the names that initComponents gives them.
          resourceMap.injectComponents( this );

          // dialog settings
          setSize( 800, 600 );
          // The setSize call above runs after the pack call inside initComponents, so the dialog
          // opens at 800 by 600 whatever the packed size was.
          setResizable( true );

          // create help-component
          helpComponent = new JHelp( helpSet );
          // The dialog's own back and next buttons take the place of the JHelp toolbar.
          helpComponent.setToolbarDisplayed( false );
          helpComponent.setOpaque( false );
          helpComponent.getHistoryModel().addHelpHistoryModelListener( new HelpHistoryModelListener()
          {

               public void historyChanged( HelpHistoryModelEvent historyEvent )
               {
                    // Both buttons are recomputed on each history change. Example: with three
                    // visited pages at index 0, back is off and next is on, since 1 < 3; at index
                    // 2, back is on and next is off, since 3 < 3 fails.
                    final int historyIndex = helpComponent.getHistoryModel().getIndex();
                    final int historySize = helpComponent.getHistoryModel().getHistory().size();

                    historyBackButton.setEnabled( historyIndex > 0 );
                    historyNextButton.setEnabled( (historyIndex + 1) < historySize );
               }
          } );


          // set help-component into gui and adjust component
          helpPanel.setOpaque( false );
          // Replaces the fixed-gap GroupLayout from initComponents with a BorderLayout, so the
          // JHelp fills the whole panel.
          helpPanel.setLayout( new BorderLayout() );
          helpPanel.add( helpComponent, BorderLayout.CENTER );
          helpPanel.revalidate();
          helpPanel.repaint();

          // update button-actions
          historyBackButton.setAction( actionMap.get( historyBackButton.getText() ) );
          // These lookups run after resource injection, so they rely on each button text still
          // holding its action name at this point; setAction then replaces the text with the
          // action's own.
          historyNextButton.setAction( actionMap.get( historyNextButton.getText() ) );
          closeButton.setAction( actionMap.get( closeButton.getText() ) );

          // adjust components on mac-os-x
          if ( SystemUtils.IS_OS_MAC_OSX )
          {
               historyBackButton.setOpaque( false );
               historyNextButton.setOpaque( false );
               closeButton.setOpaque( false );
               helpPanel.setBorder( BorderFactory.createRaisedBevelBorder() );
          }

          // configure the dialog
          ImmoToolUtils.configureDialog( this, bgPanel );
     }



     /**************************************************************************
      * user-actions
      **************************************************************************/

     /**
      * closes this dialog (and exits this application if in "standalone"-mode;
      * this dialog is contained inside the ImmoTool main-gui the dialog will be
      * closed).
      */
     @Action
     public void doClose()
     {
          // Standalone mode ends the whole JVM with status 0. Inside the application the dialog is
          // only hidden, not disposed, so it can be shown again with its JHelp state kept.
          if ( externallyStarted )
          {
               System.exit( 0 );
          }
          else
          {
               setVisible( false );
          }
     }


     /**
      * moves to previous page..
      */
     @Action
     public void doHistoryBack()
     {
          // The history listener registered in build updates both buttons after this move.
          helpComponent.getHistoryModel().goBack();
     }


     /**
      * moves to next page..
      */
     @Action
     public void doHistoryNext()
     {
          helpComponent.getHistoryModel().goForward();
     }


     /**
      * moves to index page
      */
     @Action
     public void doIndex()
     {
          // Jumps to the entry with the shared index key in the help set given at construction.
          helpComponent.setCurrentID( ImmoToolHelpKeys.INDEX );
     }



     /**************************************************************************
      * getters
      **************************************************************************/

     public JHelp getHelp()
     {
          // Returns the live help component held by this dialog, so changes made through it show
          // here.
          return helpComponent;
     }



     /**************************************************************************
      * setters
      **************************************************************************/

     public void setHelpId( String helpId )
     {
          // The id is resolved against the help set given at construction; ImmoToolHelpKeys lists
          // such ids.
          helpComponent.setCurrentID( helpId );
     }



     /**************************************************************************
      * gui-components
      **************************************************************************/

     /**
      * This method is called from within the constructor to initialize the form.
      * WARNING: Do NOT modify this code. The content of this method is always
      * regenerated by the Form Editor.
      */
     @SuppressWarnings("unchecked")
     // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
     private void initComponents()
     {

          bgPanel = new org.jdesktop.swingx.JXPanel();
          helpPanel = new org.jdesktop.swingx.JXPanel();
          // The title is a titled separator built by ImmoToolUtils, not a plain label.
          titleLabel = ImmoToolUtils.createHead1Separator( "" );
          historyBackButton = new javax.swing.JButton();
          historyNextButton = new javax.swing.JButton();
          closeButton = new javax.swing.JButton();

          setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
          setName("Form"); // NOI18N

          bgPanel.setName("bgPanel"); // NOI18N

          helpPanel.setName("helpPanel"); // NOI18N
          helpPanel.setOpaque(false);

          javax.swing.GroupLayout helpPanelLayout = new javax.swing.GroupLayout(helpPanel);
          helpPanel.setLayout(helpPanelLayout);
          helpPanelLayout.setHorizontalGroup(
               helpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGap(0, 596, Short.MAX_VALUE)
          );
          helpPanelLayout.setVerticalGroup(
               helpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGap(0, 405, Short.MAX_VALUE)
          );

          titleLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jallalio/openestate/tool/resources/icons/32x32/help.png"))); // NOI18N
          titleLabel.setTitle("Anwenderhandbuch");

          // Each button text is set to the name of an @Action method in this class; build later
          // uses these texts as action-map keys.
          historyBackButton.setText("doHistoryBack");
          historyBackButton.setName("historyBackButton"); // NOI18N

          historyNextButton.setText("doHistoryNext");
          historyNextButton.setName("historyNextButton"); // NOI18N

          closeButton.setText("doClose");
          closeButton.setName("closeButton"); // NOI18N

          javax.swing.GroupLayout bgPanelLayout = new javax.swing.GroupLayout(bgPanel);
          bgPanel.setLayout(bgPanelLayout);
          bgPanelLayout.setHorizontalGroup(
               bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, bgPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                         .addComponent(helpPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                         .addGroup(bgPanelLayout.createSequentialGroup()
                              .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                              .addComponent(historyBackButton)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(historyNextButton)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(closeButton)))
                    .addContainerGap())
          );
          bgPanelLayout.setVerticalGroup(
               bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGroup(bgPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                         .addComponent(closeButton)
                         .addGroup(bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                              .addComponent(historyNextButton)
                              .addComponent(historyBackButton))
                         .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(helpPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
          );

          javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
          getContentPane().setLayout(layout);
          layout.setHorizontalGroup(
               layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addComponent(bgPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          );
          layout.setVerticalGroup(
               layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addComponent(bgPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          );

          // pack sizes the dialog to these layouts, but build sets a fixed size right after this
          // method returns.
          pack();
     }// </editor-fold>//GEN-END:initComponents



     /**************************************************************************
      * application-main
      **************************************************************************/

     public static void main( String[] args )
     {
          // set system properties
          System.setProperty( "file.encoding", "UTF-8" );
          // The HTTP agent string is the application title and version joined by a slash.
          System.setProperty( "http.agent", ImmoToolApp.getApplicationTitle() + "/" + ImmoToolApp.getApplicationVersion() );

          // logging
          DOMConfigurator.configure( ImmoToolApp.class.getResource( "/com/jallalio/openestate/tool/resources/log4j.xml" ) );
          LOGGER.info( "init logging..." );
          // The log directory is checked in three steps: it is created if missing, then it must be
          // a directory, then it must be writable. The first failure logs the path and ends the
          // JVM with status 1.
          final File file = new File( ImmoToolApp.APP_LOG_DIR );
          if ( !file.exists() && !file.mkdirs() )
          {
               // error on creating log-directory
               LOGGER.error( "could not create log-directory!" );
               LOGGER.error( "> " + file.getPath() );
               System.exit( 1 );
          }
          else if ( !file.isDirectory() )
          {
               // log-directory is invalid
               LOGGER.error( "log-directory is invalid!" );
               LOGGER.error( "> " + file.getPath() );
               System.exit( 1 );
          }
          else if ( !file.canWrite() )
          {
               // log-directory is read-only
               LOGGER.error( "log-directory is not writable!" );
               LOGGER.error( "> " + file.getPath() );
               System.exit( 1 );
          }

          // init plugin-system
          try
          {
               LOGGER.info( "init plugins..." );
               // A plugin start-up failure is only logged as a warning, so the help dialog still
               // opens.
               PlugEngine.getInstance().init();
          }
          catch ( Exception ex )
          {
               LOGGER.warn( "could not init plugins!" );
               LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
          }

          // load helpset
          LOGGER.info( "init help-system..." );
          // An empty help set is the fallback, so the dialog still opens when loading the main
          // help set throws.
          HelpSet myHelpSet = new HelpSet();
          try
          {
               // load main-helpset
               final URL hsURL = ImmoToolHelpDialog.class.getResource( "/com/jallalio/openestate/tool/resources/help/help.hs" );
               myHelpSet = new HelpSet( null, hsURL );

               // load plugin-helpsets
               HelpSet pluginHelpSet;
               // Plugin help sets are merged into the main one. Each plugin has its own try, so
               // one failure skips only that plugin, and a plugin returning null adds nothing. If
               // the main help set fails to load, this whole loop is skipped.
               for ( String name : ImmoToolUtils.getPluginNames() )
               {
                    try
                    {
                         pluginHelpSet = ImmoToolUtils.getPlugin( name ).createHelpSet();
                         if ( pluginHelpSet == null ) continue;
                         LOGGER.info( "> add " + name );
                         myHelpSet.add( pluginHelpSet );
                    }
                    catch ( Exception ex )
                    {
                         LOGGER.warn( "could not load plugin-helpset!" );
                         LOGGER.warn( ex.getLocalizedMessage(), ex );
                    }
               }
          }
          catch ( Exception ex )
          {
               LOGGER.error( "could not load HelpSet!" );
               LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
          }

          // show dialog
          LOGGER.info( "show help-dialog..." );
          // myHelpSet is reassigned above, so the Runnable needs this final copy.
          final HelpSet finalHelpSet = myHelpSet;
          // The dialog is built and shown on the Swing event thread.
          SwingUtilities.invokeLater( new Runnable()
          {

               public void run()
               {
                    // No owner frame, modal, and standalone, so doClose exits the JVM.
                    ImmoToolHelpDialog dialog = new ImmoToolHelpDialog( null, true, finalHelpSet, true );
                    // DISPOSE_ON_CLOSE makes the window-closed event fire when the user closes the
                    // window, and the listener then exits, so closing through the window frame
                    // also ends the process.
                    dialog.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
                    dialog.addWindowListener( new java.awt.event.WindowAdapter()
                    {

                         public void windowClosed( java.awt.event.WindowEvent e )
                         {
                              System.exit( 0 );
                         }
                    } );
                    dialog.setVisible( true );
               }
          } );
     }



     /**************************************************************************
      * gui-variables
      **************************************************************************/
     // Variables declaration - do not modify//GEN-BEGIN:variables
     private org.jdesktop.swingx.JXPanel bgPanel;
     private javax.swing.JButton closeButton;
     private org.jdesktop.swingx.JXPanel helpPanel;
     /**
      * The enabled state of both history buttons is maintained by the listener registered in
      * build.
      */
     private javax.swing.JButton historyBackButton;
     private javax.swing.JButton historyNextButton;
     private org.jdesktop.swingx.JXTitledSeparator titleLabel;
     // End of variables declaration//GEN-END:variables

}
