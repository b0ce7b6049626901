package com.jallalio.openestate.impl.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;

/**
 * Interface methods to handle languages in the database.
 */
public interface DbLanguagesHandler extends DbHandler {

    /**
     * Interface method to get the language with the given database ID.
     *
     * @param connection Active database connection
     * @param languageId Database ID of the wanted language
     * @return Wanted language on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLanguage getLanguage(Connection connection, long languageId) throws SQLException;

    /**
     * Interface method to get all languages defined in the database.
     *
     * @param connection Active database connection
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLanguage[] getLanguages(Connection connection) throws SQLException;

    /**
     * Interface method to get all languages defined in the database.
     *
     * @param connection Active database connection
     * @param enabled    <code>true</code> for enabled languages,
     *                   <code>false</code> for disabled languages, or
     *                   <code>null</code> for all languages
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLanguage[] getLanguages(Connection connection, Boolean enabled) throws SQLException;

    /**
     * Interface method to get the languages with the given database IDs.
     *
     * @param connection  Active database connection
     * @param languageIds Database IDs of the wanted languages
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLanguage[] getLanguages(Connection connection, long[] languageIds) throws SQLException;

    /**
     * Interface method to get all language IDs stored in the database.
     *
     * @param connection Active database connection
     * @return Wanted language IDs on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    long[] getLanguageIds(Connection connection) throws SQLException;

    /**
     * Interface method to get the language IDs stored in the database.
     *
     * @param connection Active database connection
     * @param enabled    <code>true</code> for enabled languages,
     *                   <code>false</code> for disabled languages, or
     *                   <code>null</code> for all languages
     * @return Wanted language IDs on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    long[] getLanguageIds(Connection connection, Boolean enabled) throws SQLException;

    /**
     * Interface method to get all language locales stored in the database.
     *
     * @param connection Active database connection
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    Locale[] getLanguageLocales(Connection connection) throws SQLException;

    /**
     * Interface method to get the language locales stored in the database.
     *
     * @param connection Active database connection
     * @param enabled    <code>true</code> for enabled languages,
     *                   <code>false</code> for disabled languages, or
     *                   <code>null</code> for all languages
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    Locale[] getLanguageLocales(Connection connection, Boolean enabled) throws SQLException;

    /**
     * Interface method to get all languages stored in the database as map with
     * their database IDs as keys and their ISO 639-1 codes as values.
     *
     * @param connection Active database connection
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    Map<Long, String> getLanguageMap(Connection connection) throws SQLException;

    /**
     * Interface method to get the languages stored in the database as map with
     * their database IDs as keys and their ISO 639-1 codes as values.
     *
     * @param connection Active database connection
     * @param enabled    <code>true</code> for enabled languages,
     *                   <code>false</code> for disabled languages, or
     *                   <code>null</code> for all languages
     * @return Wanted languages on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    Map<Long, String> getLanguageMap(Connection connection, Boolean enabled) throws SQLException;

    /**
     * Interface method to remove the language with the given database ID from
     * the database.
     *
     * @param connection Active database connection
     * @param languageId Database ID of the wanted language
     * @throws SQLException Errors while querying the database
     */
    void removeLanguage(Connection connection, long languageId) throws SQLException;

    /**
     * Interface method to remove the languages with the given database IDs from
     * the database.
     *
     * @param connection  Active database connection
     * @param languageIds Database IDs of the wanted languages
     * @throws SQLException Errors while querying the database
     */
    void removeLanguages(Connection connection, long[] languageIds) throws SQLException;

    /**
     * Interface method to save the given language to the database. If the
     * database ID of the provided object is greater then <code>0</code>, then
     * an UPDATE will be performed on that database language. If the database
     * ID of the provided object is lower then <code>1</code>, then the
     * provided object will be inserted into the database, and the database ID
     * will be updated in the provided object.
     *
     * @param connection Active database connection
     * @param language   Language to save
     * @throws SQLException Errors while querying the database
     */
    void saveLanguage(Connection connection, DbLanguage language) throws SQLException;

    /**
     * Interface method to set the <code>enabled</code> flag of a language with
     * the given database ID in the database.
     *
     * @param connection Active database connection
     * @param languageId Database ID of the language to enable/disable
     * @param enabled    <code>true</code> to enable the given language, or
     *                   <code>false</code> to disable it
     * @throws SQLException Errors while querying the database
     */
    void setLanguageEnabled(Connection connection, long languageId, boolean enabled) throws SQLException;

    /**
     * Interface method to set the <code>enabled</code> flag of languages with
     * the given database IDs in the database.
     *
     * @param connection  Active database connection
     * @param languageIds Database IDs of the languages to enable/disable
     * @param enabled     <code>true</code> to enable the given languages, or
     *                    <code>false</code> to disable them
     * @throws SQLException Errors while querying the database
     */
    void setLanguagesEnabled(Connection connection, long[] languageIds, boolean enabled) throws SQLException;

}
