/*
 * Stores saved property searches in an HSQLDB schema: reads go through four views (searches,
 * attribute conditions, parameters and simple value conditions), and every write is a CALL to a
 * stored procedure. The load methods expect search objects whose id and item are already set, as
 * getSearches and buildSearch produce them; each runs one IN query over all requested ids and
 * turns rows into condition objects through the build methods. saveSearch, removeSearches and
 * setSearchesEnabled switch the connection to manual commit, run all their calls as one
 * transaction, roll back and rethrow on SQLException, and restore the caller's auto-commit mode
 * afterwards. Saving writes the search row first, because the id it yields for a new search keys
 * every parameter and condition row written after it.
 */
package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SearchAttribImpl;
import com.jallalio.openestate.impl.SearchDateTimeImpl;
import com.jallalio.openestate.impl.SearchEqualsImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.SearchMatchesImpl;
import com.jallalio.openestate.impl.SearchNumericImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.attribs.ComplexVolumeAttrib;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.DbSearchesHandlerImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Supplies the HSQLDB-specific SQL for the inherited search handler: the three build methods map
 * one view row to an object, and the public methods assemble queries and procedure calls from the
 * name constants declared below.
 */
public class HSqlDbSearchesHandler extends DbSearchesHandlerImpl
{

    /**
     * Reports rows that can't be mapped, such as unknown attribute names, condition types or
     * units; those rows are skipped or given a default instead of failing the whole load.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbSearchesHandler.class);

    /**
     * The stored procedure name to remove searches.
     */
    public static final String PROC_REMOVE_SEARCHES = "remove_openestate_searches";

    /**
     * The stored procedure name to remove attribute conditions.
     */
    public static final String PROC_REMOVE_SEARCHES_ATTRIBS = "remove_openestate_searches_attribs";

    /**
     * The stored procedure name to remove search parameters.
     */
    public static final String PROC_REMOVE_SEARCHES_PARAMS = "remove_openestate_searches_params";

    /**
     * The stored procedure name to remove simple conditions.
     */
    public static final String PROC_REMOVE_SEARCHES_VALUES = "remove_openestate_searches_values";

    /**
     * The stored procedure name to create or modify a search.
     */
    public static final String PROC_SAVE_SEARCHES = "save_openestate_searches";

    /**
     * The stored procedure name to create or modify search attribute conditions.
     */
    public static final String PROC_SAVE_SEARCHES_ATTRIBS = "save_openestate_searches_attribs";

    /**
     * The stored procedure name to create or modify search parameters.
     */
    public static final String PROC_SAVE_SEARCHES_PARAMS = "save_openestate_searches_params";

    /**
     * The stored procedure name to create or modify simple conditions.
     */
    public static final String PROC_SAVE_SEARCHES_VALUES = "save_openestate_searches_values";

    /**
     * The stored procedure name to enable or disable stored searches.
     */
    public static final String PROC_SET_SEARCHES_ENABLED = "set_openestate_searches_enabled";

    /**
     * The view name to access searches.
     */
    public static final String VIEW_SEARCHES = "view_openestate_searches";

    /**
     * The view name to access attribute conditions.
     */
    public static final String VIEW_SEARCHES_ATTRIBS = "view_openestate_searches_attribs";

    /**
     * The view name to access search parameters.
     */
    public static final String VIEW_SEARCHES_PARAMS = "view_openestate_searches_params";

    /**
     * The view name to access simple conditions.
     */
    public static final String VIEW_SEARCHES_VALUES = "view_openestate_searches_values";

    /**
     * The field name for the primary key of a table.
     */
    public static final String FIELD_SEARCH_ID = "search_id";

    /**
     * The field name for the search name.
     */
    public static final String FIELD_SEARCH_NAME = "search_name";

    /**
     * The field name for the search notes.
     */
    public static final String FIELD_SEARCH_NOTES = "search_notes";

    /**
     * The field name for the enabled flag of a search.
     */
    public static final String FIELD_SEARCH_ENABLED = "search_enabled";

    /**
     * The field name for the attribute name of an attribute condition.
     */
    public static final String FIELD_ATTRIB_NAME = "attrib_name";

    /**
     * The field name for the string value of an equals condition.
     */
    public static final String FIELD_ATTRIB_EQUALS = "attrib_equals";

    /**
     * The field name for the like flag of an attribute condition.
     */
    public static final String FIELD_ATTRIB_EQUALS_LIKE = "attrib_equals_like";

    /**
     * The field name for the case sensitive flag of an attribute condition.
     */
    public static final String FIELD_ATTRIB_EQUALS_CASE = "attrib_equals_case";

    /**
     * The field name for the string value of a matches condition.
     */
    public static final String FIELD_ATTRIB_MATCHES = "attrib_matches";

    /**
     * The field name for the min value of a numeric condition.
     */
    public static final String FIELD_ATTRIB_NUMERIC_MIN = "attrib_numeric_min";

    /**
     * The field name for the max value of a numeric condition.
     */
    public static final String FIELD_ATTRIB_NUMERIC_MAX = "attrib_numeric_max";

    /**
     * The field name for the numeric unit of an attribute condition.
     */
    public static final String FIELD_ATTRIB_NUMERIC_UNIT = "attrib_numeric_unit";

    /**
     * The field name for the begin value of a date/time condition.
     */
    public static final String FIELD_ATTRIB_TIME_BEGIN = "attrib_time_begin";

    /**
     * The field name for the end value of a date/time condition.
     */
    public static final String FIELD_ATTRIB_TIME_END = "attrib_time_end";

    /**
     * The field name for the order sequence of an attribute condition.
     */
    public static final String FIELD_ATTRIB_ORDER = "attrib_order";

    /**
     * The field name for the key of a parameter.
     */
    public static final String FIELD_PARAM_KEY = "param_key";

    /**
     * The field name for the value of a parameter.
     */
    public static final String FIELD_PARAM_VALUE = "param_value";

    /**
     * The field name for the value type of a condition.
     */
    public static final String FIELD_VALUE_TYPE = "value_type";

    /**
     * The field name for the value of an equals condition.
     */
    public static final String FIELD_VALUE_EQUALS = "value_equals";

    /**
     * The field name for the like flag of an equals condition.
     */
    public static final String FIELD_VALUE_EQUALS_LIKE = "value_equals_like";

    /**
     * The field name for the case sensitive flag of an equals condition.
     */
    public static final String FIELD_VALUE_EQUALS_CASE = "value_equals_case";

    /**
     * The field name for the order sequence of a simple condition.
     */
    public static final String FIELD_VALUE_ORDER = "value_order";

    /**
     * The field name for the create date/time of a database entry.
     */
    private static final String FIELD_CREATED_AT = "created_at";

    /**
     * The field name for the modify date/time of a database entry.
     */
    private static final String FIELD_MODIFIED_AT = "modified_at";

    /**
     * Constructs a new JDBC handler for searches.
     */
    public HSqlDbSearchesHandler()
    {
    }

    /**
     * Constructs a new JDBC handler for searches.
     *
     * @param schemaName The name of the database schema.
     */
    public HSqlDbSearchesHandler(String schemaName)
    {
        // The schema name goes to the superclass; every query and call in this class builds
        // qualified view and procedure names through getSchemaPath.
        super(schemaName);
    }

    /**
     * Maps one row of the attribute-conditions view to a condition, or returns null when the name
     * can't be resolved to an attribute with an implementation; loadAttribConditions skips those
     * null results. Each of the four sub-conditions (equals, matches, numeric, date/time) is
     * attached only when its columns hold values, so one row can carry several of them at once.
     */
    @Override
    protected SearchAttribImpl buildAttribCondition(ResultSet resultSet) throws SQLException
    {
        // validate provided attribute
        final long searchId = resultSet.getLong(FIELD_SEARCH_ID);
        // A NULL name makes valueOf throw and StringUtils.split return null, so getLength gives 0,
        // no lookup happens, and the method ends with a warning and null.
        final String attribName = resultSet.getString(FIELD_ATTRIB_NAME);
        OpenEstateAttrib attrib = null;
        try
        {
            // The stored name is first tried as an enum constant name, which is the form
            // saveSearch writes through attrib.getAttribute().name().
            attrib = OpenEstateAttrib.valueOf(attribName);
        }
        catch (Exception e)
        {
            // Fallback for names that aren't constants: split at the first underscore into at most
            // two parts and look the attribute up by them. For example "a_b_c" becomes ["a",
            // "b_c"]; StringUtils.split drops empty tokens, so "_x" yields just ["x"] and no
            // lookup is tried.
            final String[] nameParts = StringUtils.split(attribName, "_", 2);
            if (ArrayUtils.getLength(nameParts) == 2)
                attrib = OpenEstateUtils.lookupAttrib(nameParts[0], nameParts[1]);
            if (attrib == null)
            {
                LOGGER.warn("Unsupported attribute \"" + attribName + "\" in search #" + searchId + "!");
                return null;
            }
        }
        // The implementation class decides below which unit type a numeric condition uses; an
        // attribute that returns no implementation is handled like an unknown name and its row is
        // dropped.
        final AbstractAttribImpl attribImpl = attrib.createImpl();
        if (attribImpl == null)
        {
            LOGGER.warn("Unsupported attribute \"" + attribName + "\" in search #" + searchId + "!");
            return null;
        }

        // createAttribCondition is the inherited factory. getLong returns 0 when attrib_order is
        // SQL NULL, so such a condition gets order 0.
        final SearchAttribImpl condition = createAttribCondition();
        condition.setAttribute(attrib);
        condition.setOrder(resultSet.getLong(FIELD_ATTRIB_ORDER));

        // read equals condition
        final String equalsValue = resultSet.getString(FIELD_ATTRIB_EQUALS);
        // A non-null attrib_equals marks an equals condition. getBoolean returns false for NULL,
        // so missing flag columns give a condition that is neither like nor case sensitive.
        if (equalsValue != null)
        {
            final SearchEqualsImpl equalsCond = new SearchEqualsImpl();
            equalsCond.setCaseSensitive(resultSet.getBoolean(FIELD_ATTRIB_EQUALS_CASE));
            equalsCond.setLike(resultSet.getBoolean(FIELD_ATTRIB_EQUALS_LIKE));
            equalsCond.setValue(equalsValue);
            condition.setEqualsCondition(equalsCond);
        }

        // read regex match condition
        final String matchesRegex = resultSet.getString(FIELD_ATTRIB_MATCHES);
        // A matches condition exists only when a regular expression is stored in the row.
        if (matchesRegex != null)
        {
            final SearchMatchesImpl matchesCond = new SearchMatchesImpl();
            matchesCond.setRegularExpression(matchesRegex);
            condition.setMatchesCondition(matchesCond);
        }

        // read numeric condition
        final BigDecimal numericMax = resultSet.getBigDecimal(FIELD_ATTRIB_NUMERIC_MAX);
        final BigDecimal numericMin = resultSet.getBigDecimal(FIELD_ATTRIB_NUMERIC_MIN);
        // Either bound alone is enough to create a numeric condition; the other bound stays null.
        // A row with both bounds NULL gets no numeric condition even if it has a unit.
        if (numericMax != null || numericMin != null)
        {
            final SearchNumericImpl numericCond = new SearchNumericImpl();
            numericCond.setMax(numericMax);
            numericCond.setMin(numericMin);

            // The unit column is interpreted by the attribute's implementation class; for an
            // implementation that isn't one of the four types below the column is ignored.
            final String numericUnit = resultSet.getString(FIELD_ATTRIB_NUMERIC_UNIT);
            // Area, length and volume units fall back to the unit from getBaseUnit both when the
            // column is NULL and when the stored name isn't a constant, since valueOf then throws
            // IllegalArgumentException; these numeric conditions therefore always end up with a
            // unit.
            if (attribImpl instanceof ComplexAreaAttrib)
                try
                {
                    if (numericUnit != null)
                        numericCond.setAreaUnit(AreaValue.Unit.valueOf(numericUnit));
                    else
                        numericCond.setAreaUnit(AreaValue.Unit.getBaseUnit());
                }
                catch (Exception e)
                {
                    numericCond.setAreaUnit(AreaValue.Unit.getBaseUnit());
                    LOGGER.warn("Can't read area unit: " + numericUnit + "!");
                    LOGGER.warn("> fallback to: " + AreaValue.Unit.getBaseUnit().name());
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            else if (attribImpl instanceof ComplexCurrencyAttrib)
                try
                {
                    // Currency is handled differently: a NULL column leaves the currency unset,
                    // and a code that Currency.getInstance rejects is only logged, so the currency
                    // stays unset as well.
                    if (numericUnit != null)
                        numericCond.setCurrencyUnit(Currency.getInstance(numericUnit));
                }
                catch (Exception e)
                {
                    LOGGER.warn("Can't read currency unit: " + numericUnit + "!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            else if (attribImpl instanceof ComplexLengthAttrib)
                try
                {
                    if (numericUnit != null)
                        numericCond.setLengthUnit(LengthValue.Unit.valueOf(numericUnit));
                    else
                        numericCond.setLengthUnit(LengthValue.Unit.getBaseUnit());
                }
                catch (Exception e)
                {
                    numericCond.setLengthUnit(LengthValue.Unit.getBaseUnit());
                    LOGGER.warn("Can't read length unit: " + numericUnit + "!");
                    LOGGER.warn("> fallback to: " + LengthValue.Unit.getBaseUnit().name());
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            else if (attribImpl instanceof ComplexVolumeAttrib)
                try
                {
                    if (numericUnit != null)
                        numericCond.setVolumeUnit(VolumeValue.Unit.valueOf(numericUnit));
                    else
                        numericCond.setVolumeUnit(VolumeValue.Unit.getBaseUnit());
                }
                catch (Exception e)
                {
                    numericCond.setVolumeUnit(VolumeValue.Unit.getBaseUnit());
                    LOGGER.warn("Can't read volume unit: " + numericUnit + "!");
                    LOGGER.warn("> fallback to: " + VolumeValue.Unit.getBaseUnit().name());
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }

            // The numeric condition is attached even when the unit couldn't be read, because the
            // bounds alone are still usable.
            condition.setNumericCondition(numericCond);
        }

        // read date/time condition
        final Timestamp timeBegin = resultSet.getTimestamp(FIELD_ATTRIB_TIME_BEGIN);
        final Timestamp timeEnd = resultSet.getTimestamp(FIELD_ATTRIB_TIME_END);
        // Begin and end are independent; getTimestamp returns null for SQL NULL, so a row with
        // neither column gets no date/time condition and a row with only a begin gets one whose
        // end is null.
        if (timeBegin != null || timeEnd != null)
        {
            final SearchDateTimeImpl dateTimeCond = new SearchDateTimeImpl();
            dateTimeCond.setBegin(timeBegin);
            dateTimeCond.setEnd(timeEnd);
            condition.setDateTimeCondition(dateTimeCond);
        }

        return condition;
    }

    /**
     * Fills only the search row itself; parameters and conditions are attached afterwards by the
     * load methods, which rely on the id and item set here.
     */
    @Override
    protected DbSearch buildSearch(ResultSet resultSet) throws SQLException
    {
        final DbSearch search = createSearch();

        // getLong gives 0 for NULL, and the load methods ignore objects whose id is 0 or less.
        search.id = resultSet.getLong(FIELD_SEARCH_ID);

        search.item = new SearchImpl();
        search.item.setEnabled(resultSet.getBoolean(FIELD_SEARCH_ENABLED));
        search.item.setName(resultSet.getString(FIELD_SEARCH_NAME));
        search.item.setNotes(resultSet.getString(FIELD_SEARCH_NOTES));

        // Creation and modification times come from the view and are kept on the wrapper, not on
        // the item; saveSearch never writes them.
        search.createdAt = resultSet.getTimestamp(FIELD_CREATED_AT);
        search.modifiedAt = resultSet.getTimestamp(FIELD_MODIFIED_AT);

        return search;
    }

    /**
     * Builds one simple condition without its type: loadValueConditions reads value_type itself
     * and uses it to choose the list the condition is added to.
     */
    @Override
    protected SearchEqualsImpl buildValueCondition(ResultSet resultSet) throws SQLException
    {
        final SearchEqualsImpl condition = createValueCondition();

        // The value is null when the column is NULL; the like and case flags default to false
        // through getBoolean.
        condition.setValue(resultSet.getString(FIELD_VALUE_EQUALS));

        condition.setCaseSensitive(resultSet.getBoolean(FIELD_VALUE_EQUALS_CASE));
        condition.setLike(resultSet.getBoolean(FIELD_VALUE_EQUALS_LIKE));
        condition.setOrder(resultSet.getLong(FIELD_VALUE_ORDER));

        return condition;
    }

    /**
     * A null flag returns every search, while TRUE or FALSE returns only searches with that
     * enabled state; results are ordered by name in both cases.
     */
    @Override
    public DbSearch[] getSearches(Connection connection, Boolean enabled) throws SQLException
    {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            if (enabled == null)
            {
                statement = connection.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_SEARCHES) + " ORDER BY "
                        + FIELD_SEARCH_NAME + " ASC;");
            }
            else
            {
                statement = connection.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_SEARCHES) + " WHERE "
                        + FIELD_SEARCH_ENABLED + " = ? ORDER BY " + FIELD_SEARCH_NAME + " ASC;");
                statement.setBoolean(1, enabled);
            }
            // Each row becomes a DbSearch without conditions or parameters; those need the
            // separate load calls.
            resultSet = statement.executeQuery();
            final List<DbSearch> results = new ArrayList<DbSearch>();
            while (resultSet.next())
                results.add(buildSearch(resultSet));
            // An empty array, never null, is returned when no row matches.
            return results.toArray(new DbSearch[0]);
        }
        finally
        {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * A null id array means all searches; the result is ordered by name, not by the order of the
     * given ids.
     */
    @Override
    public DbSearch[] getSearches(Connection connection, long[] searchIds) throws SQLException
    {
        // An empty array returns at once without a query, which also avoids writing an IN list
        // with no placeholders.
        if ((searchIds != null) && (searchIds.length <= 0))
            return new DbSearch[0];

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            if (searchIds == null)
            {
                statement = connection.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_SEARCHES) + " ORDER BY "
                        + FIELD_SEARCH_NAME + " ASC;");
            }
            else
            {
                // One placeholder is written per id and bound in order with 1-based indexes; LIMIT
                // caps the rows at the array length. For ids {7, 3}, parameter 1 is 7 and
                // parameter 2 is 3, and at most two rows come back, sorted by name.
                statement = connection.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_SEARCHES) + " WHERE "
                        + FIELD_SEARCH_ID + " IN (" + JdbcUtils.writeQuestionMarkList(searchIds.length) + ") ORDER BY "
                        + FIELD_SEARCH_NAME + " ASC LIMIT " + searchIds.length + ";");
                for (int i = 0; i < searchIds.length; i++)
                {
                    statement.setLong((i + 1), searchIds[i]);
                }
            }
            resultSet = statement.executeQuery();
            final List<DbSearch> results = new ArrayList<DbSearch>();
            while (resultSet.next())
                results.add(buildSearch(resultSet));
            return results.toArray(new DbSearch[0]);
        }
        finally
        {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Same filter as getSearches, but only the id column is selected and it is sorted by id, so
     * the result is ascending, for example {2, 5, 9}.
     */
    @Override
    public long[] getSearchIds(Connection connection, Boolean enabled) throws SQLException
    {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            if (enabled == null)
            {
                statement = connection.prepareStatement("SELECT " + FIELD_SEARCH_ID + " FROM "
                        + getSchemaPath(VIEW_SEARCHES) + " ORDER BY " + FIELD_SEARCH_ID + " ASC;");
            }
            else
            {
                statement = connection.prepareStatement("SELECT " + FIELD_SEARCH_ID + " FROM "
                        + getSchemaPath(VIEW_SEARCHES) + " WHERE " + FIELD_SEARCH_ENABLED + " = ? ORDER BY "
                        + FIELD_SEARCH_ID + " ASC;");
                statement.setBoolean(1, enabled);
            }
            resultSet = statement.executeQuery();
            final List<Long> results = new ArrayList<Long>();
            while (resultSet.next())
                results.add(resultSet.getLong(FIELD_SEARCH_ID));
            // The boxed list becomes a primitive array; no element is null because getLong yields
            // 0 for NULL.
            return ArrayUtils.toPrimitive(results.toArray(new Long[0]));
        }
        finally
        {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Replaces the attribute conditions of the given searches with those stored for them in the
     * database.
     */
    @Override
    @SuppressFBWarnings(value = "SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING", justification = "The non-constant string is properly escaped.")
    public void loadAttribConditions(Connection connection, DbSearch[] searchs) throws SQLException
    {
        // prepare list of search objects
        final Map<Long, DbSearch> searchesById = new HashMap<Long, DbSearch>();
        // Only objects with an item and a positive id qualify; their existing conditions are
        // cleared first, so loading twice doesn't duplicate entries. If two objects share an id,
        // only the first one is cleared and filled.
        for (DbSearch search : searchs)
            if ((search.item != null) && (search.id > 0) && !searchesById.containsKey(search.id))
            {
                search.item.getAttribConditions().clear();
                searchesById.put(search.id, search);
            }

        final int size = searchesById.size();
        // No qualifying object means nothing to query, and the IN list is never written empty.
        if (size < 1)
            return;

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            // Rows are sorted by search id, then attrib_order, then attribute name, so each
            // search's list is filled in stored order.
            statement = connection.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_SEARCHES_ATTRIBS) + " WHERE "
                    + FIELD_SEARCH_ID + " IN (" + JdbcUtils.writeQuestionMarkList(size) + ") ORDER BY " + FIELD_SEARCH_ID
                    + " ASC, " + FIELD_ATTRIB_ORDER + " ASC, " + FIELD_ATTRIB_NAME + " ASC;");
            // Ids are bound in the map's iteration order; IN doesn't depend on that order, only on
            // the bound count equalling the size used for the placeholders.
            int i = 0;
            for (Long searchId : searchesById.keySet())
                statement.setLong((++i), searchId);
            resultSet = statement.executeQuery();

            while (resultSet.next())
            {
                // The id is boxed for the map lookup; rows for ids that weren't requested are
                // skipped.
                final Long searchId = resultSet.getLong(FIELD_SEARCH_ID);
                if (!searchesById.containsKey(searchId))
                    continue;

                // A row that buildAttribCondition can't map returns null and is skipped, so one
                // unknown attribute doesn't abort loading the rest.
                final SearchAttribImpl condition = buildAttribCondition(resultSet);
                if (condition == null)
                    continue;

                searchesById.get(searchId).item.getAttribConditions().add(condition);
            }
        }
        finally
        {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Replaces each search's parameter map with the key/value pairs stored for it; objects qualify
     * and are cleared as in loadAttribConditions.
     */
    @Override
    @SuppressFBWarnings(value = "SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING", justification = "The non-constant string is properly escaped.")
    public void loadParameters(Connection connection, DbSearch[] searchs) throws SQLException
    {
        // prepare list of search objects
        final Map<Long, DbSearch> searchesById = new HashMap<Long, DbSearch>();
        for (DbSearch search : searchs)
            if ((search.item != null) && (search.id > 0) && !searchesById.containsKey(search.id))
            {
                search.item.getParams().clear();
                searchesById.put(search.id, search);
            }

        final int size = searchesById.size();
        if (size < 1)
            return;

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            // Rows are sorted by search id and then key, so each map is filled in key order.
            statement = connection.prepareStatement(
                    "SELECT * FROM " + getSchemaPath(VIEW_SEARCHES_PARAMS) + " WHERE " + FIELD_SEARCH_ID + " IN ("
                    + JdbcUtils.writeQuestionMarkList(size) + ") ORDER BY " + FIELD_SEARCH_ID + " ASC, " + FIELD_PARAM_KEY + " ASC;");
            int i = 0;
            for (Long searchId : searchesById.keySet())
                statement.setLong((++i), searchId);
            resultSet = statement.executeQuery();

            while (resultSet.next())
            {
                final Long searchId = resultSet.getLong(FIELD_SEARCH_ID);
                if (!searchesById.containsKey(searchId))
                    continue;

                // Pairs with a null key or value are skipped; saveSearch never writes a null value
                // either.
                final String key = resultSet.getString(FIELD_PARAM_KEY);
                final String value = resultSet.getString(FIELD_PARAM_VALUE);
                if ((key == null) || (value == null))
                    continue;

                // put replaces an earlier value if the same key occurs twice for one search.
                searchesById.get(searchId).item.getParams().put(key, value);
            }
        }
        finally
        {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Replaces the simple conditions of the given searches, one list per SimpleConditionType, with
     * those stored in the values view.
     */
    @Override
    @SuppressFBWarnings(value = "SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING", justification = "The non-constant string is properly escaped.")
    public void loadValueConditions(Connection connection, DbSearch[] searchs) throws SQLException
    {
        // prepare list of search objects
        final Map<Long, DbSearch> searchesById = new HashMap<Long, DbSearch>();
        for (DbSearch search : searchs)
            if ((search.item != null) && (search.id > 0) && !searchesById.containsKey(search.id))
            {
                // Every type's list is cleared, not only the types that have stored rows, so a
                // type with no rows ends up empty.
                for (SearchImpl.SimpleConditionType type : SearchImpl.SimpleConditionType.values())
                    search.item.getSimpleConditions(type).clear();
                searchesById.put(search.id, search);
            }

        final int size = searchesById.size();
        if (size < 1)
            return;

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            // Sorting by search id, value_order and value_type keeps each list in the order the
            // conditions were saved.
            statement = connection.prepareStatement(
                    "SELECT * FROM " + getSchemaPath(VIEW_SEARCHES_VALUES) + " WHERE " + FIELD_SEARCH_ID + " IN ("
                    + JdbcUtils.writeQuestionMarkList(size) + ") ORDER BY " + FIELD_SEARCH_ID + " ASC, " + FIELD_VALUE_ORDER
                    + "  ASC, " + FIELD_VALUE_TYPE + " ASC;");
            int i = 0;
            for (Long searchId : searchesById.keySet())
                statement.setLong((++i), searchId);
            resultSet = statement.executeQuery();

            while (resultSet.next())
            {
                final Long searchId = resultSet.getLong(FIELD_SEARCH_ID);
                if (!searchesById.containsKey(searchId))
                    continue;

                // value_type names the list the condition belongs to; a name that isn't a
                // SimpleConditionType constant, or NULL (valueOf then throws
                // NullPointerException), is logged and the row is skipped.
                final SearchImpl.SimpleConditionType type;
                final String typeName = resultSet.getString(FIELD_VALUE_TYPE);
                try
                {
                    type = SearchImpl.SimpleConditionType.valueOf(typeName);
                }
                catch (Exception e)
                {
                    LOGGER.warn("Can't read type of condition: " + typeName);
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    continue;
                }
                // The type is resolved before the condition is built, so an unreadable type
                // doesn't create an orphan condition object.
                final SearchEqualsImpl condition = buildValueCondition(resultSet);

                searchesById.get(searchId).item.getSimpleConditions(type).add(condition);
            }
        }
        finally
        {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Deletes each given search with one procedure call per id inside a single transaction, so
     * either every id is removed or, after an SQLException, none.
     */
    @Override
    public void removeSearches(Connection connection, long[] searchIds) throws SQLException
    {
        // An empty array returns before the connection's auto-commit mode is changed.
        if (searchIds.length < 1)
            return;

        // The caller's auto-commit mode is saved so the finally block can restore it on both
        // success and failure.
        final boolean autoCommit = connection.getAutoCommit();
        CallableStatement statement = null;
        try
        {
            // prepare database connection
            connection.setAutoCommit(false);
            // The call is prepared once and reused for every id.
            statement = connection
                    .prepareCall("CALL " + getSchemaPath(PROC_REMOVE_SEARCHES) + "(?);");

            // remove searches from database
            for (long searchId : searchIds)
            {
                // clearParameters resets the single id parameter before the next id is bound.
                statement.clearParameters();
                statement.setLong(1, searchId);
                statement.execute();
            }
            connection.commit();
        }
        catch (SQLException e)
        {
            // Rollback undoes the removals already executed in this loop, then the original
            // exception is rethrown unchanged.
            connection.rollback();
            throw e;
        }
        finally
        {
            JdbcUtils.closeQuietly(statement);
            // Restoring auto-commit happens after the statement is closed and runs even when
            // rollback itself fails.
            connection.setAutoCommit(autoCommit);
        }
    }

    /**
     * Inserts or updates one search in a single transaction; an id below 1 means a new search.
     * With saveParams the stored parameters are replaced by the item's map, with saveConditions
     * every simple and attribute condition is replaced, and a false flag leaves that part of the
     * stored search untouched.
     */
    @Override
    public void saveSearch(Connection connection, DbSearch search, boolean saveParams, boolean saveConditions) throws SQLException
    {
        final boolean autoCommit = connection.getAutoCommit();
        NamedCallableStatement statement = null;
        // Statements added to this list, including any added by saveSearchAdditionally, are closed
        // in the finally block.
        final List<Statement> statements = new ArrayList<Statement>();
        try
        {
            // prepare database connection
            connection.setAutoCommit(false);

            // store search object
            statement = new NamedCallableStatement(connection, "CALL " + getSchemaPath(PROC_SAVE_SEARCHES) + "(:"
                    + FIELD_SEARCH_ID + ", :" + FIELD_SEARCH_NAME + ", :" + FIELD_SEARCH_NOTES + ", :"
                    + FIELD_SEARCH_ENABLED + ");");
            statement.setLong(FIELD_SEARCH_ID, search.id);
            statement.setBoolean(FIELD_SEARCH_ENABLED, search.item.isEnabled());
            statement.setString(FIELD_SEARCH_NOTES, search.item.getNotes());
            // The name is cut to 255 characters with StringUtils.abbreviate, which ends a
            // shortened string with "...": a 300-character name is stored as its first 252
            // characters plus the ellipsis. Notes are passed without abbreviation.
            statement.setString(FIELD_SEARCH_NAME, StringUtils.abbreviate(search.item.getName(), 255));
            statement.execute();
            // For a new search the new id is read back from the same named parameter after
            // execution; an existing search keeps its id. A value below 1 throws, which leads to
            // the rollback below.
            final long searchId = (search.id < 1) ? statement.getLong(FIELD_SEARCH_ID) : search.id;
            if (searchId < 1)
                throw new SQLException("Can't determine ID of the saved object!");
            // The subclass hook runs after the search row exists, inside the same transaction and
            // with the resolved id, before parameters and conditions are written.
            saveSearchAdditionally(connection, search, searchId, statements);

            // store search parameters
            if (saveParams)
            {
                // Only an already stored search can have old parameters, so a new one skips the
                // removal call.
                if (search.id > 0)
                {
                    // remove old search parameters
                    final NamedCallableStatement removeParamsStatement = new NamedCallableStatement(connection, "CALL "
                            + getSchemaPath(PROC_REMOVE_SEARCHES_PARAMS) + "(:" + FIELD_SEARCH_ID + ", :"
                            + FIELD_PARAM_KEY + ");");
                    removeParamsStatement.setLong(FIELD_SEARCH_ID, search.id);
                    // The key is bound as null, because the removal here covers the search as a
                    // whole and not a single key.
                    removeParamsStatement.setString(FIELD_PARAM_KEY, null);
                    removeParamsStatement.execute();
                    // getStatement exposes the underlying JDBC statement so it can be closed in
                    // the finally block.
                    statements.add(removeParamsStatement.getStatement());
                }

                // One call is prepared and reused for every parameter, each bound with the
                // resolved searchId rather than search.id, which is still 0 or less for a new
                // search.
                final NamedCallableStatement paramStatement = new NamedCallableStatement(connection, "CALL "
                        + getSchemaPath(PROC_SAVE_SEARCHES_PARAMS) + "(:" + FIELD_SEARCH_ID + ", :" + FIELD_PARAM_KEY
                        + ", :" + FIELD_PARAM_VALUE + ");");
                statements.add(paramStatement.getStatement());
                for (String key : search.item.getParams().keySet())
                {
                    final String value = search.item.getParams().get(key);
                    // Null values are skipped, which matches loadParameters ignoring rows with a
                    // null value.
                    if (value == null)
                        continue;
                    paramStatement.clearParameters();
                    paramStatement.setLong(FIELD_SEARCH_ID, searchId);
                    // Key and value are each cut to 255 characters, with a trailing "..." when
                    // shortened.
                    paramStatement.setString(FIELD_PARAM_KEY, StringUtils.abbreviate(key, 255));
                    paramStatement.setString(FIELD_PARAM_VALUE, StringUtils.abbreviate(value, 255));
                    paramStatement.execute();
                    statements.add(paramStatement.getStatement());
                }
            }

            // store simple conditions
            if (saveConditions)
            {
                // For an existing search both simple and attribute conditions are removed before
                // all current ones are written, so conditions dropped from the item also disappear
                // from the database.
                if (search.id > 0)
                {
                    // remove old simple conditions
                    final NamedCallableStatement removeValuesStatement = new NamedCallableStatement(connection, "CALL "
                            + getSchemaPath(PROC_REMOVE_SEARCHES_VALUES) + "(:" + FIELD_SEARCH_ID + ");");
                    removeValuesStatement.setLong(FIELD_SEARCH_ID, search.id);
                    removeValuesStatement.execute();
                    statements.add(removeValuesStatement.getStatement());

                    // remove old attribute conditions
                    final NamedCallableStatement removeAttribsStatement = new NamedCallableStatement(connection, "CALL "
                            + getSchemaPath(PROC_REMOVE_SEARCHES_ATTRIBS) + "(:" + FIELD_SEARCH_ID + ");");
                    removeAttribsStatement.setLong(FIELD_SEARCH_ID, search.id);
                    removeAttribsStatement.execute();
                    statements.add(removeAttribsStatement.getStatement());
                }

                // One call is prepared for all simple conditions and reused with clearParameters
                // before each row.
                final NamedCallableStatement valueStatement = new NamedCallableStatement(connection, "CALL "
                        + getSchemaPath(PROC_SAVE_SEARCHES_VALUES) + "(:" + FIELD_SEARCH_ID + ", :" + FIELD_VALUE_TYPE
                        + ", :" + FIELD_VALUE_EQUALS + ", :" + FIELD_VALUE_EQUALS_LIKE + ", :" + FIELD_VALUE_EQUALS_CASE
                        + ", :" + FIELD_VALUE_ORDER + ");");
                statements.add(valueStatement.getStatement());
                // Each condition type is written with its own list; the type name is stored so
                // loadValueConditions can put every condition back into the same list.
                for (SearchImpl.SimpleConditionType type : SearchImpl.SimpleConditionType.values())
                {
                    for (SearchEqualsImpl condition : search.item.getSimpleConditions(type))
                    {
                        valueStatement.clearParameters();
                        valueStatement.setLong(FIELD_SEARCH_ID, searchId);
                        valueStatement.setLong(FIELD_VALUE_ORDER, condition.getOrder());

                        valueStatement.setBoolean(FIELD_VALUE_EQUALS_LIKE, condition.isLike());
                        valueStatement.setBoolean(FIELD_VALUE_EQUALS_CASE, condition.isCaseSensitive());

                        // Type names are cut to 100 characters and values to 255.
                        valueStatement.setString(FIELD_VALUE_TYPE, StringUtils.abbreviate(type.name(), 100));
                        valueStatement.setString(FIELD_VALUE_EQUALS, StringUtils.abbreviate(condition.getValue(), 255));
                        valueStatement.execute();
                        statements.add(valueStatement.getStatement());
                    }
                }

                // One call is prepared for all attribute conditions; each condition becomes
                // exactly one row holding all four sub-conditions.
                final NamedCallableStatement attribStatement = new NamedCallableStatement(connection, "CALL "
                        + getSchemaPath(PROC_SAVE_SEARCHES_ATTRIBS) + "(:" + FIELD_SEARCH_ID + ", :" + FIELD_ATTRIB_NAME
                        + ", :" + FIELD_ATTRIB_EQUALS + ", :" + FIELD_ATTRIB_EQUALS_LIKE + ", :" + FIELD_ATTRIB_EQUALS_CASE
                        + ", :" + FIELD_ATTRIB_MATCHES + ", :" + FIELD_ATTRIB_NUMERIC_MIN + ", :" + FIELD_ATTRIB_NUMERIC_MAX
                        + ", :" + FIELD_ATTRIB_NUMERIC_UNIT + ", :" + FIELD_ATTRIB_TIME_BEGIN + ", :" + FIELD_ATTRIB_TIME_END
                        + ", :" + FIELD_ATTRIB_ORDER + ");");
                statements.add(attribStatement.getStatement());
                // An absent sub-condition is written as NULL columns and false flags, which
                // buildAttribCondition reads back as absent, so a save and reload keeps the same
                // set of sub-conditions.
                for (SearchAttribImpl attrib : search.item.getAttribConditions())
                {
                    final SearchEqualsImpl equalsCondition = attrib.getEqualsCondition();
                    final SearchMatchesImpl matchesCondition = attrib.getMatchesCondition();
                    final SearchNumericImpl numericCondition = attrib.getNumericCondition();
                    final SearchDateTimeImpl dateTimeCondition = attrib.getDateTimeCondition();

                    attribStatement.clearParameters();
                    attribStatement.setLong(FIELD_SEARCH_ID, searchId);
                    attribStatement.setLong(FIELD_ATTRIB_ORDER, attrib.getOrder());

                    // The like and case flags are false when there is no equals condition.
                    attribStatement.setBoolean(FIELD_ATTRIB_EQUALS_LIKE, (equalsCondition != null) && equalsCondition.isLike());
                    attribStatement.setBoolean(FIELD_ATTRIB_EQUALS_CASE, (equalsCondition != null)
                            && equalsCondition.isCaseSensitive());

                    // The attribute is stored by its enum constant name, the form
                    // buildAttribCondition tries first.
                    attribStatement.setString(FIELD_ATTRIB_NAME, StringUtils.abbreviate(attrib.getAttribute().name(), 255));
                    attribStatement.setString(FIELD_ATTRIB_EQUALS, (equalsCondition != null) ? StringUtils.abbreviate(
                            equalsCondition.getValue(), 255) : null);
                    attribStatement.setString(FIELD_ATTRIB_MATCHES, (matchesCondition != null) ? StringUtils
                            .abbreviate(matchesCondition.getRegularExpression(), 255) : null);
                    // A numeric condition whose bounds are both null writes NULL for both, and
                    // reloading then yields no numeric condition for that attribute.
                    attribStatement.setBigDecimal(FIELD_ATTRIB_NUMERIC_MIN, (numericCondition != null) ? numericCondition.getMin()
                            : null);
                    attribStatement.setBigDecimal(FIELD_ATTRIB_NUMERIC_MAX, (numericCondition != null) ? numericCondition.getMax()
                            : null);
                    // Date/time bounds are written as Timestamps built from the millisecond value,
                    // and read back with getTimestamp in buildAttribCondition.
                    attribStatement.setTimestamp(FIELD_ATTRIB_TIME_BEGIN, ((dateTimeCondition != null)
                            && (dateTimeCondition.getBegin() != null)) ? new Timestamp(dateTimeCondition.getBegin()
                                    .getTime()) : null);
                    attribStatement.setTimestamp(
                            FIELD_ATTRIB_TIME_END,
                            ((dateTimeCondition != null) && (dateTimeCondition.getEnd() != null)) ? new Timestamp(
                                    dateTimeCondition.getEnd().getTime()) : null);
                    // The unit column depends on the attribute's implementation class, created
                    // anew for each check: an area, length or volume attribute stores its unit
                    // constant name and a currency attribute its ISO currency code, each cut to 20
                    // characters. Other attributes, or a missing numeric condition, store NULL.
                    if (numericCondition == null)
                        attribStatement.setString(FIELD_ATTRIB_NUMERIC_UNIT, null);
                    else if (ComplexAreaAttrib.class.isInstance(attrib.getAttribute().createImpl()))
                    {
                        final AreaValue.Unit areaUnit = numericCondition.getAreaUnit();
                        attribStatement.setString(FIELD_ATTRIB_NUMERIC_UNIT, (areaUnit != null) ? StringUtils
                                .abbreviate(areaUnit.name(), 20) : null);
                    }
                    else if (ComplexCurrencyAttrib.class.isInstance(attrib.getAttribute().createImpl()))
                    {
                        final Currency currencyUnit = numericCondition.getCurrencyUnit();
                        attribStatement.setString(FIELD_ATTRIB_NUMERIC_UNIT, (currencyUnit != null) ? StringUtils
                                .abbreviate(currencyUnit.getCurrencyCode(), 20) : null);
                    }
                    else if (ComplexLengthAttrib.class.isInstance(attrib.getAttribute().createImpl()))
                    {
                        final LengthValue.Unit lengthUnit = numericCondition.getLengthUnit();
                        attribStatement.setString(FIELD_ATTRIB_NUMERIC_UNIT, (lengthUnit != null) ? StringUtils
                                .abbreviate(lengthUnit.name(), 20) : null);
                    }
                    else if (ComplexVolumeAttrib.class.isInstance(attrib.getAttribute().createImpl()))
                    {
                        final VolumeValue.Unit volumeUnit = numericCondition.getVolumeUnit();
                        attribStatement.setString(FIELD_ATTRIB_NUMERIC_UNIT, (volumeUnit != null) ? StringUtils
                                .abbreviate(volumeUnit.name(), 20) : null);
                    }
                    else
                        attribStatement.setString(FIELD_ATTRIB_NUMERIC_UNIT, null);
                    // Executing per condition keeps all writes in the open transaction until the
                    // commit below.
                    attribStatement.execute();
                    statements.add(attribStatement.getStatement());
                }
            }

            // commit all changes
            connection.commit();
            // The new id is copied into the object only after commit, so a failed save leaves
            // search.id unchanged and calling saveSearch again inserts the search anew rather than
            // updating a rolled-back row.
            if (search.id < 1)
                search.id = searchId;
        }
        catch (SQLException e)
        {
            // Rollback discards the search row and every parameter or condition row written so
            // far, then the exception is rethrown.
            connection.rollback();
            throw e;
        }
        finally
        {
            // The main statement and every collected statement are closed quietly before the
            // caller's auto-commit mode is restored.
            JdbcUtils.closeQuietly(statement);
            for (Statement closeStatement : statements)
                JdbcUtils.closeQuietly(closeStatement);
            connection.setAutoCommit(autoCommit);
        }
    }

    /**
     * Additionally stores a search object.
     *
     * @param connection Database connection.
     * @param search Search object.
     * @param searchId The database ID of the search object.
     * @param statements List of statements that were executed.
     * @throws SQLException on any SQL error.
     */
    protected void saveSearchAdditionally(Connection connection, DbSearch search, long searchId, List<Statement> statements)
            throws SQLException
    {
    }

    /**
     * Sets the same enabled flag on every given id with one procedure call per id, all committed
     * together or rolled back together.
     */
    @Override
    public void setSearchesEnabled(Connection connection, long[] searchIds, boolean enabled) throws SQLException
    {
        // An empty array returns before the connection's auto-commit mode is changed.
        if (searchIds.length < 1)
            return;

        final boolean autoCommit = connection.getAutoCommit();
        NamedCallableStatement statement = null;
        try
        {
            // prepare database connection
            connection.setAutoCommit(false);
            // The call is prepared once; both named parameters are bound again for each id.
            statement = new NamedCallableStatement(connection, "CALL " + getSchemaPath(PROC_SET_SEARCHES_ENABLED) + "(:"
                    + FIELD_SEARCH_ID + ", :" + FIELD_SEARCH_ENABLED + ");");

            // update searches in database
            for (long searchId : searchIds)
            {
                // clearParameters resets both parameters before each id, so no value from the
                // previous iteration carries over.
                statement.clearParameters();
                statement.setLong(FIELD_SEARCH_ID, searchId);
                statement.setBoolean(FIELD_SEARCH_ENABLED, enabled);
                statement.execute();
            }

            // commit all changes
            connection.commit();
        }
        catch (SQLException e)
        {
            // Rollback undoes the flags already changed in this loop before the exception is
            // rethrown.
            connection.rollback();
            throw e;
        }
        finally
        {
            JdbcUtils.closeQuietly(statement);
            connection.setAutoCommit(autoCommit);
        }
    }

}
