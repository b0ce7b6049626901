package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.DbUserHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Projects are created, written, closed and opened again in a file HSQLDB.
 */
class ImmoToolProjectTest {

    @TempDir
    static Path home;

    @BeforeAll
    static void environment() {
        System.setProperty("user.home", home.toString());
        ImmoToolEnvironment.setPluginManager(new ImmoToolPluginManager(
                Collections.singletonList(home.resolve("plugins"))));
    }

    @Test
    void createWriteCloseOpenRead() throws Exception {
        final Path dir = home.resolve("project");
        ImmoToolProject project = ImmoToolProject.create(new HSqlLocalDriver(dir.toFile(), true, "admin", "secret"),
                "Musterprojekt");
        assertTrue(ImmoToolProject.isValidProjectDirectory(dir.toFile()));
        assertEquals(project, ImmoToolProject.getAppInstance());
        assertTrue(project.getUser().isAdmin);

        // write agent, user and group
        project.getAgent().getCompany().setCompanyName("Muster Immobilien");
        project.getAgent().setUstId("DE123");
        project.saveAgent();
        final DbUserHandler users = project.getDbExtension().getUserHandler();
        try (Connection c = project.getDbConnection()) {
            final DbUser user = new DbUser();
            user.login = "agent";
            user.isEnabled = true;
            user.newPassword = "pass".toCharArray();
            user.settings = new HashMap<>();
            user.putSetting(ImmoToolEnvironment.APP_PLUGIN, "profile.x", "y");
            users.saveUserCompletely(c, user);
            final DbGroup group = new DbGroup();
            group.name = "sales";
            group.userIds = new ArrayList<>(Collections.singletonList(user.id));
            group.permissions = new HashMap<>();
            group.permissions.put(ImmoToolEnvironment.APP_PLUGIN, new ArrayList<>(List.of("EDIT")));
            users.saveGroup(c, group);
        }
        project.close();
        assertNull(ImmoToolProject.getAppInstance());

        // open as the new user and read
        project = ImmoToolProject.open(new HSqlLocalDriver(dir.toFile(), false, "agent", "pass"));
        assertEquals("Musterprojekt", project.getName());
        assertEquals("Muster Immobilien", project.getAgent().getCompany().getCompanyName());
        assertEquals("DE123", project.getAgent().getUstId());
        assertEquals("agent", project.getUser().login);
        assertFalse(project.getUser().isAdmin);
        assertEquals("y", project.getUser().getSetting(ImmoToolEnvironment.APP_PLUGIN, "profile.x"));
        try (Connection c = project.getDbConnection()) {
            final DbGroup group = users.getGroup(c, "sales");
            users.loadGroupUsers(c, group);
            assertEquals(Collections.singletonList(project.getUser().id), group.userIds);
            assertEquals(Arrays.asList("sales", "users"), Arrays.asList(users.getGroupNames(c)));
        }
        project.close();

        // a wrong password opens nothing
        assertThrows(ImmoToolException.class,
                () -> ImmoToolProject.open(new HSqlLocalDriver(dir.toFile(), false, "agent", "wrong")));
    }
}
