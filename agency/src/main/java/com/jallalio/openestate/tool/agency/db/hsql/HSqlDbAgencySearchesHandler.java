/*
 * Maps rows of view_openestate_searches to DbAgencySearch objects and stores the agency-specific
 * part of a search. buildSearch extends the base row mapping with the owner user, owner group and
 * permission columns, the search type and a comma-separated list of object statuses. getSearchIds
 * and getSearches each filter by an optional enabled flag and an optional set of types, ordered by
 * search name, and their single-type overloads wrap the argument in a one-element array.
 * saveSearchAdditionally writes the same extra columns back through a stored procedure, using the
 * reverse of buildSearch's encodings.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.impl.db.hsql.HSqlDbSearchesHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.utils.Permission;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class HSqlDbAgencySearchesHandler
    extends HSqlDbSearchesHandler
    implements DbAgencySearchesHandler{

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencySearchesHandler.class);
    private static final I18n I18N = I18nFactory.getI18n(HSqlDbAgencySearchesHandler.class);
    public static final String PROC_SAVE_SEARCHES_ADDON = "save_immotool_agency_searches";
    public static final String TABLE_AGENCY_SEARCHES = "immotool_agency_searches";
    public static final String FIELD_SEARCH_TYPE = "search_type";
    public static final String FIELD_SEARCH_OBJECT_STATUS = "search_object_status";
    
    private static final String FIELD_ACCESS_OWNER_ID = "access_owner_id";
    private static final String FIELD_ACCESS_GROUP_ID = "access_group_id";
    private static final String FIELD_ACCESS_PERMISSIONS = "access_permissions";
    
    @Override
    protected DbSearch buildSearch(ResultSet result) throws SQLException{
        // The cast holds only if the base class returns a DbAgencySearch, the type createSearch
        // creates. A null from the base is passed straight through.
        final DbAgencySearch search = (DbAgencySearch) super.buildSearch(result);
        if(search==null) return null;
   
        search.ownerUserId = result.getLong(FIELD_ACCESS_OWNER_ID);
        search.ownerGroupId = result.getLong(FIELD_ACCESS_GROUP_ID);
        search.permission = new Permission(result.getInt(FIELD_ACCESS_PERMISSIONS));
        
        // read additional informations
        String s;
        s = result.getString(FIELD_SEARCH_TYPE);
        // A blank column, or a name that matches no Type constant, leaves the type unset, and the
        // fallback below then makes it TEMP. So every search returned here has a type.
        if(!StringUtils.isBlank(s)){
            try{
                search.type = DbAgencySearch.Type.valueOf(s);
            }catch(Exception ex){
                LOGGER.warn("Can't read type of search #"+search.id);
                LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
            }
        }
        if(search.type==null) search.type = DbAgencySearch.Type.TEMP;
       
        // The status list is emptied or created before parsing, so a reused object never keeps
        // statuses from an earlier row.
        if(search.status==null){
            search.status = new ArrayList<>();
        }else {
            search.status.clear();
        }
        s = result.getString(FIELD_SEARCH_OBJECT_STATUS);
        if(!StringUtils.isBlank(s)){
            // Empty pieces between commas are skipped and unknown names are logged and dropped. So
            // "A,,B" yields at most two entries, and one bad entry does not discard the rest.
            for(String status : s.split(",")){
                if(status.trim().length()<1) continue;
                try{
                    search.status.add(DbAgencyObject.Status.valueOf(status));
                }catch(Exception ex){
                    LOGGER.warn("Can't read status for search #"+search.id+"!");
                    LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
                }
            }
        }
        
        return search;
    }

    protected DbSearch createSearch(){
        return new DbAgencySearch();
    }
    
    @Override
    public long[] getSearchIds(final Connection connection,
        final Boolean isEnabled, final DbAgencySearch.Type type)
        throws SQLException{
        
        return getSearchIds(connection, isEnabled, type!=null ? new DbAgencySearch.Type[]{type} : null);
    }
    
    @Override
    public long[] getSearchIds(final Connection connection, 
        final Boolean isEnabled, final DbAgencySearch.Type[] types)
        throws SQLException{
        
        PreparedStatement stmt = null;
        ResultSet result = null;
        try{
            final List<String> whereClauses = new ArrayList<>();
            // Clauses are added in a fixed order, enabled flag first and then types. The binding
            // code below must follow the same order, because parameters are numbered by position.
            if(isEnabled!=null) whereClauses.add("search_enabled = ?");
            if(types!=null && types.length>0)
                whereClauses.add("search_type IN ("+JdbcUtils.writeQuestionMarkList(types.length)+")");
            
            // With isEnabled=true and two types, the query reads WHERE (search_enabled = ?) AND
            // (search_type IN (...)) with three placeholders. With a null flag and null or empty
            // types, it selects every search.
            stmt = connection.prepareStatement(
                "SELECT search_id FROM view_openestate_searches "
                + (!whereClauses.isEmpty() ? "WHERE ("+StringUtils.join(whereClauses, ") AND (")+")" : "")
                + " ORDER BY search_name ASC;"
            );
            int i=0;
            // The counter is pre-incremented from 0, so the first parameter gets index 1 as JDBC
            // requires. In the example above, index 1 takes the flag and indexes 2 and 3 take the
            // type names.
            if(isEnabled!=null) stmt.setBoolean(++i, isEnabled);
            if(types!=null && types.length>0){
                for(DbAgencySearch.Type type : types){
                    stmt.setString(++i, type.name());
                }
            }
            result = stmt.executeQuery();
            final List<Long> idList = new ArrayList<>();
            while(result.next()) idList.add(result.getLong("search_id"));
            final long[] ids = ArrayUtils.toPrimitive(idList.toArray(new Long[0]));
            idList.clear();
            return ids;
        }finally{
            // The result set and statement are closed in finally, so they are released both on
            // return and on SQLException.
            JdbcUtils.closeQuietly(result);
            JdbcUtils.closeQuietly(stmt);
        }
    }

    @Override
    public DbSearch[] getSearches(final Connection connection, 
        final Boolean isEnabled, final DbAgencySearch.Type type)
        throws SQLException{
        
        return getSearches(connection, isEnabled, type!=null ? new DbAgencySearch.Type[]{type} : null);
    }

    @Override
    public DbSearch[] getSearches(final Connection connection, 
        final Boolean isEnabled, final DbAgencySearch.Type[] types)
        throws SQLException{
        
        PreparedStatement stmt = null;
        ResultSet result = null;
        try{
            final List<String> whereClauses = new ArrayList<>();
            if(isEnabled!=null) whereClauses.add("search_enabled = ?");
            if(types!=null && types.length>0)
                whereClauses.add("search_type IN ("+JdbcUtils.writeQuestionMarkList(types.length)+")");
            
            stmt = connection.prepareStatement(
                "SELECT * FROM view_openestate_searches "
                + (!whereClauses.isEmpty() ? "WHERE ("+StringUtils.join(whereClauses, ") AND (")+")" : "")
                + " ORDER BY search_name ASC;"
            );
            int i=0;
            if(isEnabled!=null) stmt.setBoolean(++i, isEnabled);
            if(types!=null && types.length>0){
                for(DbAgencySearch.Type type : types){
                    stmt.setString(++i, type.name());
                }
            }
            result = stmt.executeQuery();
            final List<DbSearch> searches = new ArrayList<>();
            while(result.next()) searches.add(buildSearch(result));
            final DbSearch[] searchArray = searches.toArray(new DbSearch[0]);
            searches.clear();
            return searchArray;
        }finally{
            JdbcUtils.closeQuietly(result);
            JdbcUtils.closeQuietly(stmt);
        }
    }

    protected void saveSearchAdditionally(final Connection connection, 
        final DbSearch searchObj, long searchId, 
        final List<Statement> statements)
        throws SQLException{
        
        // An object of another search class is logged and skipped. Nothing is written for it and
        // no error reaches the caller.
        if(!(searchObj instanceof DbAgencySearch)){
            LOGGER.warn("DbSearch is not an instance of DbAgencySearch!");
            LOGGER.warn("> "+searchObj.getClass().getName());
            return;
        }
        
        final DbAgencySearch search = (DbAgencySearch) searchObj;
        
        final NamedCallableStatement stmt = new NamedCallableStatement(connection, 
            "CALL "+PROC_SAVE_SEARCHES_ADDON
            + "(:search_id, :search_type, :search_object_status, "
                + ":access_owner_id, :access_group_id, :access_permissions);"
        );
        
        stmt.setLong("search_id", searchId);
        // Defaults mirror buildSearch: a missing type is stored as TEMP and a missing status list
        // as SQL null, while an empty list is joined to an empty string.
        stmt.setString("search_type", search.type!=null ? search.type.name() : 
            DbAgencySearch.Type.TEMP.name());
        stmt.setString("search_object_status", search.status!=null ? 
            StringUtils.join(search.status, ",") : null);
        stmt.setLong(   "access_owner_id", search.ownerUserId);
        stmt.setLong(   "access_group_id", search.ownerGroupId);
        stmt.setInt(    "access_permissions", search.permission!=null ? 
            search.permission.getValue() : -1);
        stmt.execute();
        // The statement is added to the caller's list instead of being closed here, so whoever
        // owns that list must close it.
        statements.add(stmt.getStatement());
    }
}
