package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolTask;

/**
 * Task, that creates an exposé of an estate.
 */
public abstract class AgencyExposeTask extends ImmoToolTask<Boolean, Void> {

    private boolean savedToFile = false;

    /**
     * Tell, if the exposé was saved into a file.
     *
     * @return true, if the exposé was saved into a file
     */
    public boolean isSavedToFile() {
        return savedToFile;
    }

    protected void setSavedToFile(boolean savedToFile) {
        this.savedToFile = savedToFile;
    }
}
