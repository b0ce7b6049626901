/*
 * Creates projects in HSQLDB databases under a shared temporary home, writes agent, users and
 * groups, and checks what comes back after the project is closed and opened again. One test checks
 * permissions from groups, entry rights and that a user saved without being enabled cannot open
 * the project. Another builds an older project archive and imports its agent with Upgrade. The
 * last runs an HSQLDB server on a free port and opens the project remotely. The home folder and
 * plug-in manager are set once before all tests, and each test uses its own subfolder.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.DbUserHandler;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlRemoteDriver;
import com.jallalio.openestate.tool.utils.Permission;
import com.jallalio.openestate.tool.utils.ProjectPermission;
import com.jallalio.openestate.tool.utils.Upgrade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.hsqldb.server.Server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Projects are created, written, closed and opened again in a file HSQLDB.
 */
class ImmoToolProjectTest {

    /**
     * One temporary folder is shared by all tests; each test creates its project in a subfolder of
     * its own name.
     */
    @TempDir
    static Path home;

    /**
     * Runs once before all tests, so user.home and the plug-in manager are in place before any
     * project is created.
     */
    @BeforeAll
    static void environment() {
        System.setProperty("user.home", home.toString());
        ImmoToolEnvironment.setPluginManager(new ImmoToolPluginManager(
                Collections.singletonList(home.resolve("plugins"))));
    }

    @Test
    void createWriteCloseOpenRead() throws Exception {
        final Path dir = home.resolve("project");
        // Create calls pass true as the second driver argument and open calls pass false; the name
        // given here is read back after reopening.
        ImmoToolProject project = ImmoToolProject.create(new HSqlLocalDriver(dir.toFile(), true, "admin", "secret"),
                "Musterprojekt");
        assertTrue(ImmoToolProject.isValidProjectDirectory(dir.toFile()));
        // The created project becomes the application's project and its creator is an admin.
        assertEquals(project, ImmoToolProject.getAppInstance());
        assertTrue(project.getUser().isAdmin);

        // write agent, user and group
        project.getAgent().getCompany().setCompanyName("Muster Immobilien");
        project.getAgent().setUstId("DE123");
        project.getAgent().getCompany().setPersonLastName("Muster");
        project.getAgent().getCompany().setPersonMail("info@example.org");
        project.saveAgent();
        final DbUserHandler users = project.getDbExtension().getUserHandler();
        // try-with-resources closes the connection before the project is closed.
        try (Connection c = project.getDbConnection()) {
            final DbUser user = new DbUser();
            user.login = "agent";
            user.isEnabled = true;
            user.newPassword = "pass".toCharArray();
            user.settings = new HashMap<>();
            // The setting is stored under the application plug-in and the key "profile.x", and
            // must come back as "y" after reopening.
            user.putSetting(ImmoToolEnvironment.APP_PLUGIN, "profile.x", "y");
            users.saveUserCompletely(c, user);
            final DbGroup group = new DbGroup();
            group.name = "sales";
            // The id of the user is read only after saveUserCompletely, and the list is mutable.
            group.userIds = new ArrayList<>(Collections.singletonList(user.id));
            group.permissions = new HashMap<>();
            group.permissions.put(ImmoToolEnvironment.APP_PLUGIN, new ArrayList<>(List.of("EDIT")));
            users.saveGroup(c, group);
        }
        project.close();
        // Closing clears the application's project.
        assertNull(ImmoToolProject.getAppInstance());

        // open as the new user and read
        project = ImmoToolProject.open(new HSqlLocalDriver(dir.toFile(), false, "agent", "pass"));
        assertEquals("Musterprojekt", project.getName());
        assertEquals("Muster Immobilien", project.getAgent().getCompany().getCompanyName());
        assertEquals("DE123", project.getAgent().getUstId());
        assertEquals("Muster", project.getAgent().getCompany().getPersonLastName());
        assertEquals("info@example.org", project.getAgent().getCompany().getPersonMail());
        assertEquals("agent", project.getUser().login);
        assertFalse(project.getUser().isAdmin);
        assertEquals("y", project.getUser().getSetting(ImmoToolEnvironment.APP_PLUGIN, "profile.x"));
        try (Connection c = project.getDbConnection()) {
            // The user handler taken from the first project is used again with the connection of
            // the reopened one.
            final DbGroup group = users.getGroup(c, "sales");
            users.loadGroupUsers(c, group);
            assertEquals(Collections.singletonList(project.getUser().id), group.userIds);
            // Both the group created here and the "users" group are listed, "sales" first.
            assertEquals(Arrays.asList("sales", "users"), Arrays.asList(users.getGroupNames(c)));
        }
        project.close();

        // a wrong password opens nothing
        assertThrows(ImmoToolException.class,
                () -> ImmoToolProject.open(new HSqlLocalDriver(dir.toFile(), false, "agent", "wrong")));
    }

    @Test
    void permissionsComeFromGroupsAndDisabledUsersStayOut() throws Exception {
        final Path dir = home.resolve("rules");
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(dir.toFile(), true, "admin", "secret"), "Regeln");
        final DbUserHandler users = project.getDbExtension().getUserHandler();
        // A bare permission with the key EDIT, made by the helper at the end of this class.
        final ProjectPermission edit = permission("EDIT");
        DbUser agent;
        try (Connection c = project.getDbConnection()) {
            agent = new DbUser();
            agent.login = "agent";
            agent.isEnabled = true;
            agent.newPassword = "pass".toCharArray();
            users.saveUserCompletely(c, agent);
            final DbUser former = new DbUser();
            former.login = "former";
            // This user is saved without setting isEnabled; the end of the test expects that it
            // cannot open the project.
            former.newPassword = "pass".toCharArray();
            users.saveUserCompletely(c, former);

            // With no group yet, the agent has no EDIT right on "Demo".
            users.loadUserEffectivePermissions(c, agent);
            assertFalse(agent.isAllowedTo("Demo", edit));

            final DbGroup group = new DbGroup();
            group.name = "editors";
            group.userIds = new ArrayList<>(List.of(agent.id));
            group.permissions = new HashMap<>();
            group.permissions.put("Demo", new ArrayList<>(List.of("EDIT")));
            users.saveGroup(c, group);

            // The agent is reloaded from the database before its permissions are computed, so the
            // new group membership is seen.
            agent = users.getUser(c, "agent");
            users.loadUserEffectivePermissions(c, agent);
            assertTrue(agent.isAllowedTo("Demo", edit));
            // The right is granted only for the plug-in named in the group's permissions, "Demo",
            // not for "Other".
            assertFalse(agent.isAllowedTo("Other", edit));
            assertTrue(project.getDbExtension().isSysAdmin("SA"));
            assertFalse(project.getDbExtension().isSysAdmin(agent.login));
            assertTrue(project.getDbExtension().isBaseGroup(project.getDbExtension().getBaseGroupName()));

            // access rights on an entry: the owner may write, the group may read, others nothing
            final Permission rights = new Permission(Permission.OWNER_READ | Permission.OWNER_WRITE);
            rights.putFlag(Permission.GROUP_READ);
            // The agent's groups are loaded first, since the checks with a group id depend on
            // membership.
            users.loadUserGroups(c, agent);
            // Owner is the agent, group id 0: the owner may write but, with no delete flag set,
            // not delete.
            assertTrue(rights.canWrite(agent, agent.id, 0L));
            assertFalse(rights.canDelete(agent, agent.id, 0L));
            // Owner is the admin and the group is "editors", which holds the agent: group read
            // allows reading but not writing.
            assertTrue(rights.canRead(agent, project.getUser().id, group.id));
            assertFalse(rights.canWrite(agent, project.getUser().id, group.id));
            // A group id the agent does not belong to gives no read right.
            assertFalse(rights.canRead(agent, project.getUser().id, group.id + 1));
            // The admin may delete an entry owned by the agent even though the rights grant no
            // delete.
            assertTrue(rights.canDelete(project.getUser(), agent.id, group.id));
        }
        project.close();
        // The user saved without being enabled cannot open the project.
        assertThrows(ImmoToolException.class,
                () -> ImmoToolProject.open(new HSqlLocalDriver(dir.toFile(), false, "former", "pass")));
    }

    @Test
    void upgradeImportsTheAgentOfAnOlderProject() throws Exception {
        final ImmoToolAgent old = new ImmoToolAgent();
        old.getCompany().setCompanyName("Altfirma");
        old.setHandelsRegister("HRB 42");
        final File archive = home.resolve("old.zip").toFile();
        // Builds an older project archive with the agent serialized as Agent.xml and empty
        // property files app.xml and project.xml.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("Agent.xml"));
            // The writer is flushed, not closed, because closing it would also close the zip
            // stream before the other entries are written.
            final Writer writer = new OutputStreamWriter(zip, StandardCharsets.UTF_8);
            OpenEstateUtils.serializeToXML(old, writer, true);
            writer.flush();
            for (String name : new String[]{"app.xml", "project.xml"}) {
                zip.putNextEntry(new ZipEntry(name));
                // storeToXML leaves the stream open, so the zip stream goes on to the next entry.
                new java.util.Properties().storeToXML(zip, null);
            }
        }
        ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("upgrade").toFile(), true, "admin", "secret"), "Neu");
        // The upgrade writes into the new project's database through its driver and extension.
        Upgrade.create(archive).execute(project.getDbDriver(), project.getDbExtension(), null, null);
        // The agent is reloaded because the import changed it in the database.
        project.reloadAgent();
        assertEquals("Altfirma", project.getAgent().getCompany().getCompanyName());
        assertEquals("HRB 42", project.getAgent().getHandelsRegister());
        project.close();
    }

    @Test
    void remoteProjectOnAHsqldbServer() throws Exception {
        final int port;
        // A socket on port 0 finds a free port and is closed right away so that the HSQLDB server
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        final Server server = new Server();
        server.setPort(port);
        // Database slot 0 is published under the alias the remote driver names.
        server.setDatabaseName(0, "immotool");
        // The server database is a file database under the temporary home; user and password are
        // set in its path.
        server.setDatabasePath(0, "file:" + home.resolve("server/db") + ";user=admin;password=secret");
        // Null log and error writers keep the server's output off the console.
        server.setLogWriter(null);
        server.setErrWriter(null);
        server.start();
        try {
            // The host can be changed through the immotool.test.host property and defaults to
            // localhost.
            final String host = System.getProperty("immotool.test.host", "localhost");
            ImmoToolProject project = ImmoToolProject.create(
                    new HSqlRemoteDriver(host, port, "immotool", "admin", "secret"), "Server");
            assertTrue(project.isRemoteProject());
            project.close();
            project = ImmoToolProject.open(new HSqlRemoteDriver(host, port, "immotool", "admin", "secret"));
            assertEquals("Server", project.getName());
            project.close();
        } finally {
            // The server is stopped in finally so the port is freed even when an assertion failed.
            server.stop();
        }
    }

    /**
     * A permission with only a key: no parent, no children, and both translations return the key.
     */
    private static ProjectPermission permission(String key) {
        return new ProjectPermission() {
            public ProjectPermission[] getChildren() {
                return new ProjectPermission[0];
            }

            public String getKey() {
                return key;
            }

            public ProjectPermission getParent() {
                return null;
            }

            public String getTranslation() {
                return key;
            }

            public String getTranslation(Locale locale) {
                return key;
            }
        };
    }
}
