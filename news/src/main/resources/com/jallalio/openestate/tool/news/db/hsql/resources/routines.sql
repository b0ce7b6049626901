-- routines of the news plugin

CREATE PROCEDURE save_immotool_news_feeds (INOUT id BIGINT, IN title VARCHAR(255), IN url VARCHAR(2000),
    IN auth_user VARCHAR(255), IN auth_password VARCHAR(255), IN auto_check BOOLEAN,
    IN auto_check_interval INTEGER, IN save_entries BOOLEAN)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id IS NULL OR id < 1 THEN
      INSERT INTO immotool_news_feeds (feed_title, feed_url, feed_user, feed_password, feed_auto_check,
          feed_auto_check_interval, feed_save_entries)
        VALUES (title, url, auth_user, auth_password, auto_check, auto_check_interval, save_entries);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_news_feeds SET feed_title = title, feed_url = url, feed_user = auth_user,
          feed_password = auth_password, feed_auto_check = auto_check,
          feed_auto_check_interval = auto_check_interval, feed_save_entries = save_entries
        WHERE feed_id = id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_news_feeds (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_news_feeds WHERE feed_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_news_entries (OUT new_id BIGINT, IN feed BIGINT, IN uid VARCHAR(2000),
    IN title VARCHAR(2000), IN author VARCHAR(255), IN link VARCHAR(2000), IN published_at TIMESTAMP)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    SET new_id = 0;
    IF NOT EXISTS (SELECT 1 FROM immotool_news_entries WHERE feed_id = feed AND entry_uid = uid) THEN
      INSERT INTO immotool_news_entries (feed_id, entry_uid, entry_title, entry_author, entry_link,
          entry_published_at)
        VALUES (feed, uid, title, author, link, published_at);
      SET new_id = IDENTITY();
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_news_entries (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_news_entries WHERE entry_id = id;
  END;
.;
