<script>
function showImg(url) {
    ImgCallback.showImg(url);
}
</script>
