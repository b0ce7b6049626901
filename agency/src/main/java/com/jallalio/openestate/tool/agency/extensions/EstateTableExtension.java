package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyEstateTable;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.gui.AbstractTable;

import java.util.Collection;

import javax.swing.Action;

/**
 * Estate extension for <code>AgencyEstateTable</code>.
 *
 */
public interface EstateTableExtension extends BasicExtension
{
    /**
     * Load all extensions from estate table.
     *
     * @return estate table extensions
     */
    public static Collection<EstateTableExtension> load()
    {
        // Resolved with the running application instance. Each extension adds its own columns to
        // the estate table and is asked for the value of those columns row by row. getActions
        // receives the database ids of the selected estates.
        return ImmoToolEnvironment.getExtensions
                (EstateTableExtension.class, ImmoToolProject.getAppInstance());
    }
    
    /**
     * Create collection of actions for selected estate objects.
     * 
     * @param ids database object ids of selected estates
     * @return available actions
     */
    public Action[] getActions(Long[] ids);
    
    /**
     * Get available table columns.
     * 
     * @return created table columns
     */
    public AbstractTable.Column[] getColumns();
    
    /**
     * Get value for a specific column and row.
     * 
     * @param column table column
     * @param row table row
     * @return value for a specific column and row
     */
    public Object getColumnValue(AbstractTable.Column column, AgencyEstateTable.Row row);
}
