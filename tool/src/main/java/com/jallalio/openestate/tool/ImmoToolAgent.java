package com.jallalio.openestate.tool;

import com.jallalio.openestate.impl.AgentImpl;

/**
 * The agent (the company) of a project.
 */
public class ImmoToolAgent extends AgentImpl {
}
