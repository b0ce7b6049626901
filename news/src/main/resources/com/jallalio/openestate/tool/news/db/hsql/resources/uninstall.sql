DROP PROCEDURE IF EXISTS remove_immotool_news_entries;
DROP PROCEDURE IF EXISTS save_immotool_news_entries;
DROP PROCEDURE IF EXISTS remove_immotool_news_feeds;
DROP PROCEDURE IF EXISTS save_immotool_news_feeds;
DROP VIEW IF EXISTS view_immotool_news_entries;
DROP VIEW IF EXISTS view_immotool_news_feeds;
DROP TABLE IF EXISTS immotool_news_entries;
DROP TABLE IF EXISTS immotool_news_feeds;
