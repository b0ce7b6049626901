/*
 * Binds the news plugin to the opened project: open looks up the project's news database extension
 * and hands it to NewsPlugin, close clears it, and each then reloads the sidebar so it shows the
 * current state.
 */
package com.jallalio.openestate.tool.news;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.ProjectAdapter;
import com.jallalio.openestate.tool.extensions.ProjectExtension;
import com.jallalio.openestate.tool.news.extensions.DbNewsExtension;

import org.pf4j.Extension;

/**
 * Joins the news feeds to the opened project.
 */
@Extension(points = ProjectExtension.class)
public class NewsProjectExtension extends ProjectAdapter {

    @Override
    public void open(ImmoToolProject project) throws ImmoToolException {
        final DbNewsExtension ext = DbNewsExtension.loadByProject(project);
        // This throws before anything is set, so a project without a news extension leaves
        // NewsPlugin as it was.
        if (ext == null) {
            throw new ImmoToolException("The news feeds can't be kept in this project!");
        }
        NewsPlugin.setDbNewsExtension(ext);
        NewsFrameSidebarExtension.reloadAll();
    }

    @Override
    public void close(ImmoToolProject project) throws ImmoToolException {
        NewsPlugin.setDbNewsExtension(null);
        NewsFrameSidebarExtension.reloadAll();
    }
}
