package com.jallalio.openestate.tool.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.db.DbUser;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Owner, members of the owner group and other users get the rights of their bits;
 * administrators may do everything.
 */
class PermissionTest {

    @Test
    void rightsOfOwnerGroupOthersAndAdmin() {
        // owner: read, write, delete; group: read, write; others: read
        final Permission permission = new Permission(0);
        for (int flag : new int[]{1, 2, 4, 8, 16, 64}) {
            permission.putFlag(flag);
        }
        final DbUser owner = user(1L, 9L);
        final DbUser member = user(2L, 5L);
        final DbUser other = user(3L, 9L);
        assertTrue(permission.canDelete(owner, 1L, 5L));
        assertTrue(permission.canWrite(member, 1L, 5L));
        assertFalse(permission.canDelete(member, 1L, 5L));
        assertTrue(permission.canRead(other, 1L, 5L));
        assertFalse(permission.canWrite(other, 1L, 5L));

        other.isAdmin = true;
        assertTrue(permission.canDelete(other, 1L, 5L));
        assertFalse(new Permission(511).canRead(null, 1L, 5L));
    }

    private static DbUser user(long id, long groupId) {
        final DbUser user = new DbUser();
        user.id = id;
        user.groupIds = Collections.singletonList(groupId);
        return user;
    }
}
