-- The world tables that velnovel reads and writes, with the columns that it names and no others.
-- This is a stand-in for the game server's world database, not the game server's own schema.

CREATE TABLE IF NOT EXISTS `smart_scripts` (
  `entryorguid` INT NOT NULL,
  `source_type` INT NOT NULL DEFAULT 0,
  `id` INT NOT NULL DEFAULT 0,
  `link` INT NOT NULL DEFAULT 0,
  `event_type` INT NOT NULL DEFAULT 0,
  `event_phase_mask` INT NOT NULL DEFAULT 0,
  `event_chance` INT NOT NULL DEFAULT 100,
  `event_flags` INT NOT NULL DEFAULT 0,
  `event_param1` INT NOT NULL DEFAULT 0,
  `event_param2` INT NOT NULL DEFAULT 0,
  `event_param3` INT NOT NULL DEFAULT 0,
  `event_param4` INT NOT NULL DEFAULT 0,
  `action_type` INT NOT NULL DEFAULT 0,
  `action_param1` INT NOT NULL DEFAULT 0,
  `action_param2` INT NOT NULL DEFAULT 0,
  `action_param3` INT NOT NULL DEFAULT 0,
  `action_param4` INT NOT NULL DEFAULT 0,
  `action_param5` INT NOT NULL DEFAULT 0,
  `action_param6` INT NOT NULL DEFAULT 0,
  `target_type` INT NOT NULL DEFAULT 0,
  `target_param1` INT NOT NULL DEFAULT 0,
  `target_param2` INT NOT NULL DEFAULT 0,
  `target_param3` INT NOT NULL DEFAULT 0,
  `target_x` FLOAT NOT NULL DEFAULT 0,
  `target_y` FLOAT NOT NULL DEFAULT 0,
  `target_z` FLOAT NOT NULL DEFAULT 0,
  `target_o` FLOAT NOT NULL DEFAULT 0,
  `comment` TEXT,
  PRIMARY KEY (`entryorguid`, `source_type`, `id`)
);

CREATE TABLE IF NOT EXISTS `conditions` (
  `SourceTypeOrReferenceId` INT NOT NULL DEFAULT 0,
  `SourceGroup` INT NOT NULL DEFAULT 0,
  `SourceEntry` INT NOT NULL DEFAULT 0,
  `ElseGroup` INT NOT NULL DEFAULT 0,
  `ConditionTypeOrReference` INT NOT NULL DEFAULT 0,
  `ConditionValue1` INT NOT NULL DEFAULT 0,
  `ConditionValue2` INT NOT NULL DEFAULT 0,
  `ConditionValue3` INT NOT NULL DEFAULT 0,
  `ErrorTextId` INT NOT NULL DEFAULT 0,
  `Comment` TEXT
);

CREATE TABLE IF NOT EXISTS `creature_text` (
  `entry` INT NOT NULL,
  `groupid` INT NOT NULL DEFAULT 0,
  `id` INT NOT NULL DEFAULT 0,
  `text` TEXT,
  `type` INT NOT NULL DEFAULT 0,
  `language` INT NOT NULL DEFAULT 0,
  `probability` INT NOT NULL DEFAULT 0,
  `emote` INT NOT NULL DEFAULT 0,
  `duration` INT NOT NULL DEFAULT 0,
  `sound` INT NOT NULL DEFAULT 0,
  `comment` TEXT,
  PRIMARY KEY (`entry`, `groupid`, `id`)
);

CREATE TABLE IF NOT EXISTS `event_scripts` (
  `id` INT NOT NULL DEFAULT 0,
  `delay` INT NOT NULL DEFAULT 0,
  `command` INT NOT NULL DEFAULT 0,
  `datalong` INT NOT NULL DEFAULT 0,
  `datalong2` INT NOT NULL DEFAULT 0,
  `dataint` INT NOT NULL DEFAULT 0,
  `x` FLOAT NOT NULL DEFAULT 0,
  `y` FLOAT NOT NULL DEFAULT 0,
  `z` FLOAT NOT NULL DEFAULT 0,
  `o` FLOAT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS `spell_scripts` LIKE `event_scripts`;
CREATE TABLE IF NOT EXISTS `gameobject_scripts` LIKE `event_scripts`;
CREATE TABLE IF NOT EXISTS `waypoint_scripts` LIKE `event_scripts`;
