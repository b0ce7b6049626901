<?php
// include/website.php: what the pages of the exported website share, reading the data files the export
// writes into data/ and printing them (stand-in of the website scripts, see README.md).
if (!defined('WEBSITE_ROOT')) exit;
require_once(WEBSITE_ROOT . '/include/settings.php');

function h($text) {
  return htmlspecialchars((string) $text, ENT_QUOTES, 'UTF-8');
}

// the array a data file returns, or an empty one
function website_read($file) {
  $path = WEBSITE_ROOT . '/data/' . $file;
  if (!is_file($path)) return array();
  $data = include($path);
  return is_array($data) ? $data : array();
}

// the language asked for (?lang=), else the default one of the settings, else the first exported one
function website_language() {
  $languages = website_read('language.php');
  $settings = website_settings();
  if (isset($_GET['lang']) && isset($languages[$_GET['lang']])) return $_GET['lang'];
  if (isset($languages[$settings['language']]) || count($languages) == 0) return $settings['language'];
  $codes = array_keys($languages);
  return $codes[0];
}

function website_i18n($lang) {
  return website_read('i18n_' . basename($lang) . '.php');
}

function website_label($i18n, $key, $default) {
  return isset($i18n['labels'][$key]) ? $i18n['labels'][$key] : $default;
}

function website_error($i18n, $key, $default) {
  return isset($i18n['errors'][$key]) ? $i18n['errors'][$key] : $default;
}

// the name of an action, type, attachment type or attribute group in the language of $i18n
function website_name($i18n, $kind, $key) {
  return isset($i18n['openestate'][$kind][$key]) ? $i18n['openestate'][$kind][$key] : $key;
}

function website_attribute($i18n, $group, $key) {
  return isset($i18n['openestate']['attributes'][$group][$key]) ? $i18n['openestate']['attributes'][$group][$key] : $key;
}

// the value of an array by language code, e.g. the titles of an estate
function website_text($values, $lang) {
  if (!is_array($values)) return $values;
  return isset($values[$lang]) ? $values[$lang] : null;
}

// the folders of data/ that hold an estate
function website_estate_ids() {
  $ids = array();
  foreach (glob(WEBSITE_ROOT . '/data/*/object.php') as $file) $ids[] = basename(dirname($file));
  sort($ids);
  return $ids;
}

function website_estate($id) {
  if (!is_string($id) || !preg_match('/^[A-Za-z0-9_.-]+$/', $id) || strpos($id, '..') !== false) return null;
  $estate = website_read($id . '/object.php');
  return count($estate) > 0 ? $estate : null;
}

// the path of a file of an estate, beside its object.php or, where the export put it, in the top folder
function website_file($id, $name) {
  if ($name === null || $name === '' || basename($name) !== $name) return null;
  if (is_file(WEBSITE_ROOT . '/data/' . $id . '/' . $name)) return 'data/' . rawurlencode($id) . '/' . rawurlencode($name);
  if (is_file(WEBSITE_ROOT . '/' . $name)) return rawurlencode($name);
  return null;
}

function website_row($label, $value) {
  if ($value === null || $value === '') return;
  echo '<tr><th>' . h($label) . '</th><td>' . h($value) . "</td></tr>\n";
}

function website_header($title, $lang, $i18n) {
  $settings = website_settings();
  header('Content-Type: text/html; charset=utf-8');
  $site = website_label($i18n, 'title', $settings['title']);
  echo "<!DOCTYPE html>\n<html lang=\"" . h($lang) . "\">\n<head>\n<meta charset=\"utf-8\"/>\n";
  echo '<title>' . h(trim($title . ' - ' . $site, ' -')) . "</title>\n";
  if ($settings['stylesheet'] != '') echo '<link rel="stylesheet" href="' . h($settings['stylesheet']) . "\"/>\n";
  echo "</head>\n<body>\n<div class=\"languages\">";
  foreach (website_read('language.php') as $code => $name) {
    $query = isset($_GET['id']) ? 'id=' . rawurlencode($_GET['id']) . '&amp;' : '';
    echo ' <a href="?' . $query . 'lang=' . rawurlencode($code) . '">' . h($name) . '</a>';
  }
  echo "</div>\n<h1>" . h($title) . "</h1>\n";
}

function website_footer() {
  echo "</body>\n</html>\n";
}
