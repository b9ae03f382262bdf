[
{"name": "back", "type": "ButtonWrapper", "left": 0, "top": 2, "width": 40, "height": 36, "text": "\u2192", "textColor": "#FFFFFFFF", "color": "#FF455A64"},
{"name": "filmadplay", "type": "ButtonWrapper", "left": 246, "top": 2, "width": 32, "height": 36, "text": "\u0641\u06cc\u0644\u0645", "textColor": "#FFFFFFFF", "color": "#FFD84315"},
{"name": "star_app", "type": "ButtonWrapper", "left": 282, "top": 2, "width": 32, "height": 36, "text": "\u2605", "textColor": "#FF000000", "color": "#FFFFC107"},
{"name": "lvitems", "type": "ListViewWrapper", "left": 12, "top": 110, "width": 296, "height": 320},
{"name": "copyright", "type": "LabelWrapper", "left": 128, "top": 469, "width": 64, "height": 11, "text": "\u00a9", "textSize": 8}
]
