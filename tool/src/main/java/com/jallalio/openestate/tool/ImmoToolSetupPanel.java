package com.jallalio.openestate.tool;

/**
 * A page of the setup dialog in the form the older pages are written: they load, validate and
 * save their settings through {@link #doLoad()}, {@link #doValidate()} and {@link #doSave()}.
 */
public abstract class ImmoToolSetupPanel extends ImmoToolSetupDialog.AbstractForm {

    /**
     * Show the current settings.
     *
     * @throws ImmoToolException if the settings can't be loaded
     */
    public abstract void doLoad() throws ImmoToolException;

    /**
     * Save the settings, after {@link #doValidate()} passed.
     *
     * @throws ImmoToolException if the settings can't be saved
     */
    public abstract void doSave() throws ImmoToolException;

    /**
     * @return true, if the entered settings are valid
     */
    public abstract boolean doValidate();

    @Override
    public void load(ImmoToolProject project) throws Exception {
        // The project argument is unused; doLoad reads the settings on its own.
        doLoad();
    }

    @Override
    public void save(ImmoToolProject project) throws Exception {
        // Invalid input aborts the save with the form title as the message. The setup dialog then
        // shows an error and stays open.
        if (!doValidate()) {
            throw new ImmoToolException(getTitle());
        }
        doSave();
    }
}
