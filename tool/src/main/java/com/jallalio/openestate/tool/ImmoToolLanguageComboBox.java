/*
 * A combo box listing every language pack returned by
 * ImmoToolLanguagePack.listAvailableLanguagePacks, in the iteration order of that map's values.
 * The nested Model stores the packs and hands them back typed. The nested Renderer draws each pack
 * as its flag plus the language name, both in the pack's own language and in the default locale's
 * language.
 */
package com.jallalio.openestate.tool;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ImmoToolLanguageComboBox extends JComboBox
{

     public ImmoToolLanguageComboBox()
     {
          super();

          setRenderer( new Renderer() );
          // The custom model is set before the loop because the packs are added through Model;
          // setting a new model afterwards would leave them behind in the old one.
          setModel( new Model() );

          for ( ImmoToolLanguagePack langPack : ImmoToolLanguagePack.listAvailableLanguagePacks().values() )
          {
               ((Model) getModel()).addLanguagePack( langPack );
          }
     }


     public ImmoToolLanguagePack getLanguagePackAt( int index )
     {
          return ((Model) getModel()).getLanguagePackAt( index );
     }


     public ImmoToolLanguagePack getSelectedLanguagePack()
     {
          // getSelectedIndex is -1 when nothing is selected, including when the list is empty, and
          // then null is returned.
          return (getSelectedIndex() >= 0) ? getLanguagePackAt( getSelectedIndex() ) : null;
     }



     /**************************************************************************
      * model for this combo-box
      **************************************************************************/
     public static class Model extends DefaultComboBoxModel
     {

          public void addLanguagePack( ImmoToolLanguagePack langPack )
          {
               addElement( langPack );
          }


          public ImmoToolLanguagePack getLanguagePackAt( int index )
          {
               // Elements are taken to be language packs; anything else added through addElement
               // makes this cast throw ClassCastException.
               return (ImmoToolLanguagePack) getElementAt( index );
          }
     }



     /**************************************************************************
      * renderer for this combo-box
      **************************************************************************/
     public static class Renderer extends JLabel implements ListCellRenderer
     {

          public Renderer()
          {
               super();
               // A JLabel paints no background unless it is opaque, so the selection colours set
               // for each cell would not show without this.
               setOpaque( true );
               setBorder( BorderFactory.createEmptyBorder( 3, 3, 3, 3 ) );
          }


          @Override
          public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
          {
               setBackground( isSelected ? list.getSelectionBackground() : list.getBackground() );
               setForeground( isSelected ? list.getSelectionForeground() : list.getForeground() );

               // update content
               if ( value instanceof ImmoToolLanguagePack )
               {
                    // build content
                    final ImmoToolLanguagePack langPack = (ImmoToolLanguagePack) value;
                    setIcon( new ImageIcon( langPack.getFlag() ) );
                    // Example: a German pack under an English default locale shows "Deutsch /
                    // German".
                    setText( langPack.getLocale().getDisplayLanguage( langPack.getLocale() ) + " / " + langPack.getLocale().getDisplayLanguage() );
               }
               else
               {
                    setIcon( null );
                    // Any value that is not a pack, including null, shows placeholder text with no
                    // icon.
                    setText( "???" );
               }

               // One label is reused for every cell, which is why each call resets colours, icon
               // and text.
               return this;
          }
     }
}
