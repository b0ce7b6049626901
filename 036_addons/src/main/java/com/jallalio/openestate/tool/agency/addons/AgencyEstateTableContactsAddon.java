/*
 * Adds one action to the estate table that links a single chosen address to every selected estate.
 * The action runs a background task that shows a dialog for the address, description and type. It
 * then loads the address's existing estate links into a map keyed by estate id, and updates or
 * creates the link for each selected estate with the dialog's values. Finally it writes all links
 * back to the address entry and saves it. The addon is offered only when the contacts plugin is
 * present in the project.
 */
package com.jallalio.openestate.tool.agency.addons;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstateTableAddon;
import com.jallalio.openestate.tool.contacts.ContactsEntry;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.jdesktop.application.ResourceMap;

public class AgencyEstateTableContactsAddon
    extends AgencyEstateTableAddon
  {
  
  //---------------------------------------------------------------
  // variables
  
  private final ResourceMap resourceMap = ImmoToolUtils.
      getResourceMap( AgencyEstateTableContactsAddon.class );
  
  /**
   * The task and the action are built once for the given estate ids, and each click of the action
   * runs that same task.
   */
  private Action buildEstateAddressAction( final Long[] estateIds )
    {
    ImmoToolTask task = new ImmoToolTask<Boolean>(
        resourceMap.getString( "doAssignAddressToEstates.Action.text" ) )
      {
      @Override
      protected Boolean executeTask()
        throws Exception
        {
        // ask user for address and description
        final ContactsEntryEstateDialog dlg = new ContactsEntryEstateDialog(
            2, this.getTaskDialog(), true );
        dlg.load( null );
        dlg.loadContact( null );
        dlg.setVisible( true );
        // Any dialog status other than 2 ends the task with false, and nothing is loaded or saved.
        if ( dlg.getStatus() != 2 )
          return false;
        
        // load address entry
        ContactsEntry.Row rowData = dlg.getSelectedContactsEntry();
        ContactsEntry entry = ContactsEntry.load(
            rowData.group, rowData.id );
        
        // build a map with all existing assignments
        Map<Long, ContactsEntryEstate> links = new HashMap<Long, ContactsEntryEstate>();
        for ( ContactsEntryEstate link : ContactsEntryEstate.getContactEntryEstates( entry ) )
          links.put( link.getEstateId(), link );
        
        // add or update assignments
        ContactsEntryEstate link;
        for ( Long estateId : estateIds )
          {
          link = null;
          // Both branches apply the same description and type, so an update overwrites the values
          // the existing link had before.
          if ( links.containsKey( estateId ) )
            {
            setMessage( "Update assignment of address #" + rowData.id + " with estate #" + estateId );
            link = links.get( estateId );
            }
          else
            {
            setMessage( "Add assignment of address #" + rowData.id + " with estate #" + estateId );
            link = new ContactsEntryEstate( estateId.longValue(), entry, null, null );
            }
          link.setDescription( dlg.getSelectedDescription() );
          link.setType( dlg.getSelectedType() );
          links.put( estateId, link );
          }
        
        // save address data and assignments
        setMessage( "Save address #" + rowData.id );
        // The whole map is written back, including links to estates that were not selected, so
        // those are kept alongside the new and updated ones.
        ContactsEntryEstate.setContactEntryEstates( entry,
            links.values().toArray( new ContactsEntryEstate[links.size()] ) );
        // Only this call stores the changes; the calls before it change objects in memory.
        entry.save();
        return true;
        }
      
      @Override
      protected void failed(Throwable cause)
        {
        // Keeps the base failure handling and then shows an error dialog with the cause.
        super.failed(cause);
        ImmoToolUtils.showMessageErrorDialog(
            AgencyEstateTableContactsAddon.this.resourceMap.getString( "doAssignAddressToEstates.Message.error" ), cause );
        }
        
      };
    
    AbstractAction action = new AbstractAction()
      {
      @Override
      public void actionPerformed( ActionEvent evt )
        {
        ImmoToolTaskDialog.execute( task );
        }
      };
    // The label, tooltip and icon come from the resource map, under the same keys the task title
    // uses.
    action.putValue( Action.NAME, this.resourceMap.
        getString( "doAssignAddressToEstates.Action.text" ) );
    action.putValue( Action.SHORT_DESCRIPTION, this.resourceMap.
        getString( "doAssignAddressToEstates.Action.shortDescription" ) );
    action.putValue( Action.SMALL_ICON, this.resourceMap.
        getIcon( "doAssignAddressToEstates.Action.smallIcon" ) );
    return action;
    }
  
  //---------------------------------------------------------------
  // constructor, getters, setters, ...
  
  @Override
  public Action[] getActions( Long[] estateIds )
    {
    // Each call returns a single action bound to the estate ids passed in.
    return new Action[] { this.buildEstateAddressAction( estateIds ) };
    }
  
  @Override
  public boolean isUsable()
    {
    // Checks for the contacts plugin by name in the current project.
    return ImmoToolApp.getApplication().getProject().
        getPlugin( "OpenEstate-Contacts" ) != null;
    }
  
  }
