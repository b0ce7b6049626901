/*
 * Abstract base for closable, resizable internal frames whose body comes from a subclass.
 * showWidget asks buildWidget for a component and places it in the centre of a white BorderLayout
 * panel that serves as the content pane. Loading is kept apart from display: the doLoad and
 * doReload actions each wrap load or reload in an ImmoToolTask, and load by default just delegates
 * to the abstract reload.
 */
package com.jallalio.openestate.tool;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;

import org.jdesktop.application.Action;
import org.jdesktop.swingx.JXPanel;

public abstract class ImmoToolFrontpageWidget extends JInternalFrame
{

     /**
      * embedded panel (this panel is used as content-pane for this dialog)
      */
     private final JXPanel contentPane;


     /**
      * default constructor
      *
      * @param title title for this dialog
      */
     public ImmoToolFrontpageWidget( String title )
     {
          super();

          // A null title becomes the empty string, so the frame never holds a null title.
          setTitle( (title == null) ? "" : title );
          setIconifiable( true );
          setMaximizable( true );
          setClosable( true );
          setResizable( true );

          // build content-pane
          contentPane = new JXPanel();
          contentPane.setLayout( new BorderLayout() );
          contentPane.setOpaque( true );
          contentPane.setBackground( Color.WHITE );

          // set content-pane
          setContentPane( contentPane );
     }


     /**
      * builds the widget-component that will be inserted into this internal-frame
      *
      * @return the widget-component
      */
     protected abstract JComponent buildWidget();


     @Action
     public final ImmoToolTask<Boolean, Void> doLoad()
     {
          return new ImmoToolTask<Boolean, Void>()
          {

               @Override
               protected Boolean doInBackground() throws Exception
               {
                    load();
                    return true;
               }
          };
     }


     @Action
     public final ImmoToolTask<Boolean, Void> doReload()
     {
          return new ImmoToolTask<Boolean, Void>()
          {

               @Override
               protected Boolean doInBackground() throws Exception
               {
                    reload();
                    return true;
               }
          };
     }


     /**
      * The default first load just runs reload; a subclass may override it when the first load
      * must differ from later refreshes. doLoad reaches this method, while doReload calls reload
      * directly.
      */
     public void load()
     {
          reload();
     }


     public abstract void reload();


     /**
      * shows the widget
      */
     public void showWidget()
     {
          final JComponent widget = buildWidget();

          // Each call asks buildWidget for a fresh component and puts it in the centre slot;
          // revalidate and repaint are needed because the panel may already be on screen.
          contentPane.add( widget, BorderLayout.CENTER );
          contentPane.revalidate();
          contentPane.repaint();
     }

}
